/*
 * A confirm/cancel dialog fragment with an optional title and message. The caller builds it with
 * newInstance, which stores the title in the arguments, adjusts it with setters, and then shows
 * it. bindView looks up the views and initView fills them. The setters only store fields, so a
 * value set after initView has run does not reach the screen. Button taps go to the listener
 * registered with setOnButtonClickListener, and onClick does not dismiss the dialog itself.
 */
package com.zenlevik.pluginlib.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.base.BaseDialogFragment;

public class CommonAlertDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Bundle key for the title, so the title is kept in the fragment's arguments when the fragment
     * is recreated.
     */
    private static final String ALERT_TITLE = "alert_title";
    private TextView commonAlertTitle;
    private TextView commonAlertContent;
    private TextView tvCancel;
    private TextView tvOk;
    private OnAlertDialogButtonClickListener onAlertDialogButtonClickListener;
    private String title;
    private String content;
    private String leftBtnText;
    private String rightBtnText;
    private boolean cancelBtnGone;

    public static CommonAlertDialog newInstance(String title) {
        Bundle args = new Bundle();
        args.putString(ALERT_TITLE, title);
        CommonAlertDialog fragment = new CommonAlertDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_common_alert_dialog;
    }

    @Override
    protected void bindView(View mContentView) {
        commonAlertTitle = mContentView.findViewById(R.id.common_alert_title);
        commonAlertContent = mContentView.findViewById(R.id.common_alert_content);
        tvCancel = mContentView.findViewById(R.id.tv_cancel);
        tvOk = mContentView.findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // When arguments exist, the title stored in them replaces any setTitle value; newInstance
        // always sets arguments, so setTitle has effect only for instances built without them.
        if (getArguments() != null) {
            title = getArguments().getString(ALERT_TITLE);
        }
        commonAlertTitle.setText(title);
        // A null or empty title or message hides its view, so the dialog shrinks to the text
        // actually given.
        if (TextUtils.isEmpty(title)) {
            commonAlertTitle.setVisibility(View.GONE);
        } else {
            commonAlertTitle.setVisibility(View.VISIBLE);
        }
        commonAlertContent.setText(content);
        if (TextUtils.isEmpty(content)) {
            commonAlertContent.setVisibility(View.GONE);
        } else {
            commonAlertContent.setVisibility(View.VISIBLE);
        }
        // Empty button texts keep the labels from the layout.
        if (!TextUtils.isEmpty(leftBtnText)) {
            tvCancel.setText(leftBtnText);
        }

        if (!TextUtils.isEmpty(rightBtnText)) {
            tvOk.setText(rightBtnText);
        }
        // Only the cancel button can be hidden; the ok button always stays visible.
        if (cancelBtnGone) {
            tvCancel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        // Without a listener a tap does nothing, and neither branch closes the dialog.
        if (v.getId() == R.id.tv_cancel) {
            if (onAlertDialogButtonClickListener != null) {
                onAlertDialogButtonClickListener.onCancelClick();
            }
        } else if (v.getId() == R.id.tv_ok) {
            if (onAlertDialogButtonClickListener != null) {
                onAlertDialogButtonClickListener.onConformClick();
            }
        }
    }

    public interface OnAlertDialogButtonClickListener {
        void onCancelClick();

        void onConformClick();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
    }

    public void setCancelBtnGone(boolean gone) {
        this.cancelBtnGone = gone;
    }

    public void setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
    }


    public void setOnButtonClickListener(OnAlertDialogButtonClickListener onClickListener) {
        this.onAlertDialogButtonClickListener = onClickListener;
    }
}
