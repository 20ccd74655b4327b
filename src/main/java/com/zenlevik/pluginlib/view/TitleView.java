/*
 * Inflates layout_title_view into itself and keeps the four child views found by id. Callers set
 * the centre title, choose text or an image for the right slot, and attach click listeners and
 * enabled state. Right-side listeners and enabled state always go to both the text and the image,
 * while rightTitle and rightImage each show one of them and hide the other.
 */
package com.zenlevik.pluginlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlevik.pluginlib.R;

/**
 * Title bar: a back button on the left, the title in the centre, and on the right a text or an
 * image that share one click listener.
 */
public class TitleView extends RelativeLayout {
    private final TextView tvLeft;
    private final TextView tvCenter;
    private final TextView tvRight;
    private final ImageView ivRight;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must contain all four ids. A missing id leaves its field null, and the
        // matching setter then throws NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.layout_title_view, this);
        tvLeft = findViewById(R.id.tv_title_left);
        tvCenter = findViewById(R.id.tv_title_center);
        tvRight = findViewById(R.id.tv_title_right);
        ivRight = findViewById(R.id.iv_title_right);
    }

    public void clickLeft(OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }

    /**
     * The listener goes on both views, so it keeps working whichever one rightTitle or rightImage
     * has made visible.
     */
    public void clickRight(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
        ivRight.setOnClickListener(listener);
    }

    public void centerTitle(String title) {
        tvCenter.setText(title);
    }

    public void centerTitle(int titleRes) {
        tvCenter.setText(titleRes);
    }

    /**
     * rightTitle and rightImage override each other, so the last call decides which control shows.
     */
    public void rightTitle(int titleRes) {
        tvRight.setText(titleRes);
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
    }

    public void rightImage(int imageRes) {
        ivRight.setImageResource(imageRes);
        ivRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
    }

    /**
     * A disabled view does not perform clicks, so its listener is not called until it is enabled
     * again.
     */
    public void leftClickable(boolean clickable) {
        tvLeft.setEnabled(clickable);
    }

    public void rightClickable(boolean clickable) {
        tvRight.setEnabled(clickable);
        ivRight.setEnabled(clickable);
    }
}
