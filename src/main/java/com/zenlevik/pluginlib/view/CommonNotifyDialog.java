/*
 * A single-button notice dialog showing a message, with a text title or an icon as its header.
 * newInstance puts the message in the arguments. The setters store the title, confirm label, icon
 * flag and cancelable flag, and initView applies them to the views found in bindView. The one
 * button reports to the registered listener when tapped.
 */
package com.zenlevik.pluginlib.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.base.BaseDialogFragment;

public class CommonNotifyDialog extends BaseDialogFragment implements View.OnClickListener {
    private static final String CONTENT_TEXT = "content_text";
    private ImageView ivTitle;
    private TextView tvTitle;
    private TextView notifyContent;
    private TextView notifyConfirm;
    private String content;
    private String title;
    private String confirmText;
    private OnNotifyDialogButtonClickLister onNotifyDialogButtonClickLister;
    private boolean showNotifyIcon;
    private boolean cancelable = true;

    public static CommonNotifyDialog newInstance(String notifyContent) {
        Bundle args = new Bundle();
        args.putString(CONTENT_TEXT, notifyContent);
        CommonNotifyDialog fragment = new CommonNotifyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_commen_notify_dialog;
    }

    @Override
    protected void bindView(View mContentView) {
        ivTitle = mContentView.findViewById(R.id.iv_notify_title);
        tvTitle = mContentView.findViewById(R.id.tv_notify_title);
        notifyContent = mContentView.findViewById(R.id.tv_content);
        notifyConfirm = mContentView.findViewById(R.id.tv_ok);
        notifyConfirm.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // The argument message overrides any setContent value whenever arguments exist, which
        // newInstance always ensures.
        if (getArguments() != null) {
            content = getArguments().getString(CONTENT_TEXT);
        }
        // The icon check further down runs last and decides the icon's final visibility. For
        // example, with title "A" and the icon flag set, this branch hides the icon, then that
        // check shows it again, so both title and icon appear.
        if (TextUtils.isEmpty(title)) {
            if (showNotifyIcon) {
                ivTitle.setVisibility(View.VISIBLE);
            }
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
            ivTitle.setVisibility(View.GONE);
        }
        notifyContent.setText(content);
        // Without a confirmText the button keeps the label from the layout.
        if (!TextUtils.isEmpty(confirmText)) {
            notifyConfirm.setText(confirmText);
        }
        if (showNotifyIcon) {
            ivTitle.setVisibility(View.VISIBLE);
        } else {
            ivTitle.setVisibility(View.GONE);
        }

        // Goes through super because this class's own setCancelable only records the value.
        super.setCancelable(cancelable);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        // Nothing happens without a listener, and this class does not dismiss itself on the tap.
        if (v.getId() == R.id.tv_ok) {
            if (onNotifyDialogButtonClickLister != null) {
                onNotifyDialogButtonClickLister.onConform();
            }
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setConfirmBtnEnable(boolean enable) {
        // Unlike the other setters, this acts on the view at once rather than in initView, so it
        // works only after bindView has assigned notifyConfirm.
        notifyConfirm.setEnabled(enable);
    }

    public void setShowNotifyIcon() {
        // One-way: no call turns the flag back off.
        showNotifyIcon = true;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // Only stored; the value takes effect when initView passes it to the base class.
        this.cancelable = cancelable;
    }

    public void setOnNotifyDialogButtonClickLister(OnNotifyDialogButtonClickLister onNotifyDialogButtonClickLister) {
        this.onNotifyDialogButtonClickLister = onNotifyDialogButtonClickLister;
    }

    public interface OnNotifyDialogButtonClickLister {
        void onConform();
    }
}
