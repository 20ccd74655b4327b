/*
 * Shows a borderless progress dialog with a spinning image. create builds the Dialog and a
 * rotation animation, show displays the dialog and starts the spin, and the static dismiss closes
 * it from anywhere. The Dialog is kept in a static field, while the image view and animation
 * belong to each instance. After dismiss, show does nothing on any instance until create is called
 * again.
 */
package com.zenlevik.pluginlib.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.zenlevik.pluginlib.R;

import java.lang.ref.WeakReference;

public final class CommonProgressDialog {
    private ImageView imageView;
    private WeakReference<Context> weakReference;
    private RotateAnimation rotate;
    /**
     * The field is static, so each create() replaces the dialog. The static dismiss() only closes
     * the most recently created one, and drops it so that it keeps no activity alive.
     */
    private static Dialog dialog;
    private DismissListener dismissListener;

    private CommonProgressDialog(Context context) {
        weakReference = new WeakReference<>(context);
        dialog = new Dialog(weakReference.get(), R.style.ProgressDialog);
        dialog.setContentView(R.layout.view_progress_dialog);
        imageView = dialog.findViewById(R.id.iv_progress_dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Zero dim leaves the screen behind unchanged, and the transparent background leaves
            // only the layout's own content visible.
            window.setDimAmount(0.0f);
        }
        // The back key can close it, but touches outside cannot.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        // One full turn about the view's centre (pivot at 0.5 of its own width and height) every
        // 1300 ms, repeated without end at constant speed.
        rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1300);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
    }

    public static CommonProgressDialog create(Context context) {
        return new CommonProgressDialog(context);
    }

    public void show() {
        show(null);
    }

    public void show(DismissListener dismissListener) {
        // Skipped while the dialog is already showing, so repeated calls neither restart the
        // animation nor replace the listener.
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
            // Attached after show(), replacing any listener from an earlier show; a null listener
            // is allowed and is simply not called.
            dialog.setOnDismissListener(dialog -> {
                if (dismissListener != null) {
                    dismissListener.onDialogDismiss();
                }
            });
            imageView.startAnimation(rotate);
        }
    }

    public static void dismiss() {
        if (null != dialog) {
            dialog.dismiss();
            // Clearing the field makes later show() calls no-ops until create() builds a new
            // dialog.
            dialog = null;
        }
    }

    public interface DismissListener {
        void onDialogDismiss();
    }
}
