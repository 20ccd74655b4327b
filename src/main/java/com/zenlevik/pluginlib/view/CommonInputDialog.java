/*
 * A dialog fragment with a title, a clearable text field and cancel/ok buttons. It is built
 * through newInstance with the title in its arguments, configured by setters that only store
 * fields, and filled in initView from those fields. The confirmed text is trimmed and handed to
 * the registered listener. clearText and requestFocus act on the field directly, so they need the
 * views to exist.
 */
package com.zenlevik.pluginlib.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.base.BaseDialogFragment;
import com.zenlevik.pluginlib.util.WeakHandler;

public class CommonInputDialog extends BaseDialogFragment implements View.OnClickListener {
    private static final String INPUT_TITLE = "input_title";
    private ClearableEditText etInputContent;
    private OnInputDialogButtonClickLister onInputDialogButtonClickLister;
    /**
     * Start as empty strings so unset values show blank instead of passing null to the views.
     */
    private String hint = "";
    private String title = "";
    private String text;
    /**
     * Passed unchanged to setMaxLength in initView, and stays 0 unless setLengthLimit is called.
     */
    private int lengthLimit;
    private TextView tvInputTitle;
    private int textGravity = Gravity.CENTER_VERTICAL;

    public static CommonInputDialog newInstance(String title) {
        Bundle args = new Bundle();
        args.putString(INPUT_TITLE, title);
        CommonInputDialog fragment = new CommonInputDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_common_input_dialog;
    }

    @Override
    protected void bindView(View mContentView) {
        tvInputTitle = mContentView.findViewById(R.id.tv_input_title);
        etInputContent = mContentView.findViewById(R.id.et_input_content);
        TextView tvCancel = mContentView.findViewById(R.id.tv_cancel);
        TextView tvOk = mContentView.findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // Replaces any setTitle value whenever arguments exist, which newInstance always
            // provides.
            title = getArguments().getString(INPUT_TITLE);
        }
        tvInputTitle.setText(title);
        // A null or empty preset text leaves the field as inflated.
        if (!TextUtils.isEmpty(text)) {
            etInputContent.setText(text);
        }
        etInputContent.setHint(hint);
        etInputContent.setMaxLength(lengthLimit);
        etInputContent.setGravity(textGravity);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            // The listener is used without a null check, so it has to be registered before either
            // button can be tapped.
            onInputDialogButtonClickLister.onCancel();
        } else if (v.getId() == R.id.tv_ok) {
            // Leading and trailing whitespace is removed: input of "  abc " arrives as "abc", and
            // input of only spaces arrives as "".
            onInputDialogButtonClickLister.onConform(etInputContent.getText().toString().trim());
        }
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }


    public void setLengthLimit(int lengthLimit) {
        this.lengthLimit = lengthLimit;
    }

    public void setTextGravity(int gravity) {
        this.textGravity = gravity;
    }

    public void clearText() {
        // Needs bindView to have assigned etInputContent, or this throws.
        etInputContent.clearText();
    }

    public void setOnInputDialogButtonClickListener(OnInputDialogButtonClickLister onInputDialogButtonClickLister) {
        this.onInputDialogButtonClickLister = onInputDialogButtonClickLister;
    }

    public void requestFocus() {
        WeakHandler handler = new WeakHandler();
        // Runs 300 ms after the call through a WeakHandler; etInputContent is read at that moment,
        // so the views must exist by then.
        handler.postDelayed(() -> etInputContent.requestEditFocus(), 300);
    }

    public interface OnInputDialogButtonClickLister {
        void onCancel();

        void onConform(String text);
    }
}
