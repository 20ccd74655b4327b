/*
 * Builds its child views in code: an EditText filling the width, with a close icon laid over its
 * end, both inside this FrameLayout. A watcher added in the constructor shows or hides the icon as
 * the text changes. The other methods forward to the inner EditText, so callers never touch it
 * directly.
 */
package com.zenlevik.pluginlib.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * An edit field with a clear control at its end, shown while there is text. The control calls the
 * clear listener when one is set, and otherwise clears the text itself.
 */
public class ClearableEditText extends FrameLayout {
    private final EditText editText;
    private final ImageView ivClear;
    /**
     * When this is null the icon clears the text itself; it is set through
     * setOnClearClickListener.
     */
    private OnClearClickListener onClearClickListener;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine(true);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ivClear = new ImageView(context);
        ivClear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // Hidden at first because the field starts empty. The watcher below is the only code that
        // changes this visibility afterwards.
        ivClear.setVisibility(View.GONE);
        addView(ivClear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        // When a listener is set the text is left alone, so the listener has to clear it if that
        // is wanted.
        ivClear.setOnClickListener(v -> {
            if (onClearClickListener != null) {
                onClearClickListener.onClear();
            } else {
                clearText();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including setText and clearText, so clearing the field
                // hides the icon again.
                ivClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnClearClickListener(OnClearClickListener onClearClickListener) {
        this.onClearClickListener = onClearClickListener;
    }

    /**
     * Adds a watcher rather than replacing one: each call adds another watcher alongside the one
     * that toggles the icon.
     */
    public void setOnTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void requestEditFocus() {
        editText.requestFocus();
    }

    public void setText(String text) {
        editText.setText(text);
        // Puts the cursor at the end of the new text. For example, after setText("abc") it sits at
        // position 3.
        editText.setSelection(editText.length());
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setHint(int hintRes) {
        editText.setHint(hintRes);
    }

    public void setGravity(int gravity) {
        editText.setGravity(gravity);
    }

    public void clearText() {
        editText.setText("");
    }

    /**
     * 0 or less leaves the length free.
     */
    public void setMaxLength(int maxLength) {
        // Replaces every input filter, so a later call drops an earlier limit. For example,
        // setMaxLength(5) keeps at most five characters.
        editText.setFilters(maxLength > 0 ? new InputFilter[]{new InputFilter.LengthFilter(maxLength)}
                : new InputFilter[0]);
    }

    public interface OnClearClickListener {
        void onClear();
    }
}
