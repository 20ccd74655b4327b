/*
 * A full-screen guide dialog that shows a tip with two emphasized characters and a close button.
 * The close button tells an optional callback and then dismisses the dialog. The layout id and the
 * binding hooks are supplied to the base dialog fragment.
 */
package com.zenlevik.pluginlib.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.base.BaseDialogFragment;

public class VolumeGuideFragment extends BaseDialogFragment {
    private ClickCallback clickCallback;
    private TextView      tvTip;

    public static VolumeGuideFragment newInstance() {

        // The bundle is empty; no options are passed.
        Bundle args = new Bundle();

        VolumeGuideFragment fragment = new VolumeGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This only blocks cancelling by a tap outside the dialog; the back key is not affected.
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the dialog's window exists, so that MATCH_PARENT on both sides
        // fills the screen.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 这两行设置了背景为全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_volume_guide;
    }

    @Override
    protected void bindView(View view) {
        tvTip = view.findViewById(R.id.tv_tip);
        TextView tvClose = view.findViewById(R.id.tv_close);
        tvClose.setOnClickListener(v -> {
            // The callback runs before dismiss; with no callback set, the dialog just closes.
            if (clickCallback != null) {
                clickCallback.onClose();
            }
            dismiss();
        });
    }

    @Override
    protected void initView() {
        SpannableString spannableString = new SpannableString(getString(R.string.volume_guide_tip));
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.6f);
        // Enlarges characters 8 and 9 by 1.6x (end 10 is exclusive). The string must have at least
        // 10 characters or setSpan throws.
        spannableString.setSpan(sizeSpan, 8, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, 8, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannableString);
    }

    @Override
    protected void init() {

    }

    /**
     * Must be set before the close button is pressed to be called.
     */
    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public interface ClickCallback{
        void onClose();
    }
}
