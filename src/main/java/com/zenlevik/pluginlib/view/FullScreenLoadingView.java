/*
 * A full-screen overlay that darkens what lies beneath with a translucent colour, shows a centred
 * animated loading GIF and swallows all touches. It starts hidden, and nothing in the class
 * changes that, so it appears only when its visibility is set to VISIBLE.
 */
package com.zenlevik.pluginlib.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenlevik.pluginlib.R;

public class FullScreenLoadingView extends FrameLayout {
    public FullScreenLoadingView(@NonNull Context context) {
        super(context);
        // Every constructor ends in initView, so the overlay looks and behaves the same however it
        // is created.
        initView(context);
    }

    public FullScreenLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullScreenLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FullScreenLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        setBackgroundColor(context.getResources().getColor(R.color.colorBlackTranslucent));
        ImageView imageView = new ImageView(context);
        Glide.with(context).load(R.drawable.loading_gif).asGif().into(imageView);
        // The size is in pixels, not dp, so the GIF's on-screen size varies with screen density.
        LayoutParams layoutParams = new LayoutParams(250, 250);
        layoutParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(layoutParams);
        imageView.setBackgroundColor(context.getResources().getColor(R.color.colorTransparent));
        addView(imageView);
        setVisibility(View.GONE);
        processTouchEvent();
    }

    private void processTouchEvent() {
        // Returning true consumes every touch, so while the overlay is visible, views underneath
        // receive no taps.
        setOnTouchListener((v, event) -> true);
    }
}
