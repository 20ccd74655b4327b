/*
 * Shows each common dialog of pluginlib in a bare activity and checks their texts, which optional
 * parts are hidden, and the callbacks of their buttons. Each callback appends to the shared calls
 * list, so the final assertions fix both the callbacks and their order. show commits a
 * DialogFragment and runs pending transactions so its view can be read at once. The progress
 * dialog, delete list and volume guide are checked for opening and closing with their callbacks.
 */
package com.zenlevik.pluginlib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private AppCompatActivity activity;
    /**
     * JUnit creates a new instance for each test method, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private View show(DialogFragment dialog) {
        dialog.show(activity.getFragmentManager(), "dialog");
        // Running pending transactions commits the show now; getView is read right after.
        activity.getFragmentManager().executePendingTransactions();
        return dialog.getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void alertAndNotifyShowTheirTextsAndReportTheirButtons() {
        CommonAlertDialog alert = CommonAlertDialog.newInstance("删除闹钟");
        alert.setRightBtnText("删除");
        alert.setOnButtonClickListener(new CommonAlertDialog.OnAlertDialogButtonClickListener() {
            @Override
            public void onCancelClick() {
                calls.add("cancel");
            }

            @Override
            public void onConformClick() {
                calls.add("ok");
            }
        });
        View alertView = show(alert);
        assertEquals("删除闹钟", text(alertView, R.id.common_alert_title));
        // The alert is created with a title only, so its content text is hidden.
        assertEquals(View.GONE, alertView.findViewById(R.id.common_alert_content).getVisibility());
        assertEquals("删除", text(alertView, R.id.tv_ok));
        // Cancel and then OK each report their callback, in that order.
        alertView.findViewById(R.id.tv_cancel).performClick();
        alertView.findViewById(R.id.tv_ok).performClick();

        CommonNotifyDialog notify = CommonNotifyDialog.newInstance("已保存");
        notify.setConfirmText("好的");
        notify.setOnNotifyDialogButtonClickLister(() -> calls.add("notified"));
        View notifyView = show(notify);
        assertEquals("已保存", text(notifyView, R.id.tv_content));
        // The notify dialog is created with content only, so its title is hidden.
        assertEquals(View.GONE, notifyView.findViewById(R.id.tv_notify_title).getVisibility());
        notifyView.findViewById(R.id.tv_ok).performClick();

        assertEquals(List.of("cancel", "ok", "notified"), calls);
    }

    @Test
    public void inputLimitsItsLengthAndReportsTrimmedText() {
        CommonInputDialog input = CommonInputDialog.newInstance("名称");
        // With a limit of 5, " ab   9" is reported as "ab". That result matches keeping the first
        // five characters " ab  " and then trimming them.
        input.setLengthLimit(5);
        input.setOnInputDialogButtonClickListener(new CommonInputDialog.OnInputDialogButtonClickLister() {
            @Override
            public void onCancel() {
                calls.add("cancel");
            }

            @Override
            public void onConform(String text) {
                calls.add(text);
            }
        });
        View view = show(input);
        assertEquals("名称", text(view, R.id.tv_input_title));
        ClearableEditText field = view.findViewById(R.id.et_input_content);
        // Only the OK click reports the text; cancel then reports separately.
        field.setText(" ab   9");
        view.findViewById(R.id.tv_ok).performClick();
        view.findViewById(R.id.tv_cancel).performClick();

        assertEquals(List.of("ab", "cancel"), calls);
    }

    @Test
    public void progressVolumeGuideAndDeleteListShowAndClose() {
        // dismiss is called on the class, not on the instance. Idling the main looper lets the
        // dialog close and its close callback run.
        CommonProgressDialog.create(activity).show(() -> calls.add("progress closed"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        CommonProgressDialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        VolumeGuideFragment guide = VolumeGuideFragment.newInstance();
        guide.setClickCallback(() -> calls.add("guide closed"));
        View view = show(guide);
        Spanned tip = (Spanned) ((TextView) view.findViewById(R.id.tv_tip)).getText();
        // The tip text carries a RelativeSizeSpan that starts at character 8.
        assertEquals(8, tip.getSpanStart(tip.getSpans(0, tip.length(), RelativeSizeSpan.class)[0]));
        view.findViewById(R.id.tv_close).performClick();
        activity.getFragmentManager().executePendingTransactions();
        assertFalse(guide.isAdded());
        // A second guide is given no callback, and its close button must still remove the
        // fragment.
        VolumeGuideFragment plainGuide = VolumeGuideFragment.newInstance();
        show(plainGuide).findViewById(R.id.tv_close).performClick();
        activity.getFragmentManager().executePendingTransactions();
        assertFalse(plainGuide.isAdded());

        // Tapping list item 0 reports index 0 to the delete callback.
        AlertDialog delete = DialogUtils.createDeleteDialog(activity, "删除", index -> calls.add("delete " + index));
        delete.show();
        delete.getListView().performItemClick(null, 0, 0);

        assertEquals(List.of("progress closed", "guide closed", "delete 0"), calls);
    }
}
