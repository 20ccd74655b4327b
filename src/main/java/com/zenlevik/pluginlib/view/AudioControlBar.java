/*
 * A frame view for the now-playing strip, showing a cover, title, subtitle, extra text and a
 * play-state icon. Construction inflates the layout into this view and wires two taps: the state
 * icon calls the ToggleListener and the root row calls the EnterPlayControlListener. Each setter
 * looks its child view up by id and writes straight into it, so it can be called any time after
 * construction. AudioController registers itself as both listeners and drives the setters from an
 * AudioContent.
 */
package com.zenlevik.pluginlib.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.util.GlideRoundCornerTransform;

public class AudioControlBar extends FrameLayout {

    private ToggleListener toggleListener;
    private EnterPlayControlListener enterPlayControlListener;

    public AudioControlBar(@NonNull Context context) {
        // The shorter constructors chain to the three-argument one, so init runs exactly once
        // whichever is used.
        this(context, null);
    }

    public AudioControlBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioControlBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_audio_control_bar, this);
        ImageView ivPlayState = findViewById(R.id.cb_control_state);
        // The listener field is read at tap time, so it may be set after construction but must be
        // set before the first tap.
        ivPlayState.setOnClickListener(v -> toggleListener.toggle());
        LinearLayout root = findViewById(R.id.ly_control_root);
        // A tap on the state icon is consumed by the icon's own listener and does not also trigger
        // this one.
        root.setOnClickListener(v -> enterPlayControlListener.enterPlayControl());
    }

    public void setAudioCover(String url) {
        ImageView cover = findViewById(R.id.iv_control_icon);
        // Disk caching is off, so each call loads the image from the url again rather than from
        // Glide's disk cache, and the round-corner transform runs before the image is placed in
        // the view.
        Glide.with(getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideRoundCornerTransform(getContext(), 2)).into(cover);
    }

    public void setTitle(String title) {
        TextView titleView = findViewById(R.id.tv_control_title);
        titleView.setText(title);
    }

    public void setSubtitle(String subTitle) {
        TextView subTitleView = findViewById(R.id.tv_control_subtitle);
        subTitleView.setText(subTitle);
    }

    public void setExtra(String extra) {
        TextView extraView = findViewById(R.id.tv_control_extra);
        extraView.setText(extra);
    }

    /**
     * 0播放 1暂停
     */
    public void setPlayState(int playState) {
        ImageView ivPlayState = findViewById(R.id.cb_control_state);
        // A value of 0 selects the pause icon; every other value selects the play icon.
        ivPlayState.setImageDrawable(playState == 0 ? ContextCompat.getDrawable(getContext(), R.drawable.ic_bar_pause) :
                ContextCompat.getDrawable(getContext(), R.drawable.ic_bar_play));
    }

    public void setToggleListener(ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public void setEnterPlayControlListener(EnterPlayControlListener enterPlayControlListener) {
        this.enterPlayControlListener = enterPlayControlListener;
    }

    public interface EnterPlayControlListener {
        void enterPlayControl();
    }

    public interface ToggleListener {
        void toggle();
    }
}
