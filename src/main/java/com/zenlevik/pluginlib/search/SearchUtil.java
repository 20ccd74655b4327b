/*
 * Runs the open and close transitions between a title bar, a placeholder search bar and the full
 * SearchView. init must be called with all three views before showSearchView or dismissSearchView,
 * because both use them without null checks. Opening collapses the placeholder, fades the title
 * out and the input in, then focuses the field and shows the keyboard. Closing reverses the
 * animations and hides the SearchView.
 */
package com.zenlevik.pluginlib.search;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.util.CommonUtils;
import com.zenlevik.pluginlib.view.TitleView;

import javax.inject.Inject;

public class SearchUtil {
    @Inject
    public SearchUtil(Context context) {
        this.context = context;
    }

    private Context context;
    private TitleView titleView;
    private SearchFakerView searchFakerView;
    private SearchView searchView;

    public void init(TitleView titleView, SearchFakerView searchFakerView, SearchView searchView) {
        this.titleView = titleView;
        this.searchFakerView = searchFakerView;
        this.searchView = searchView;
    }

    public void showSearchView() {
        // The placeholder shrinks from the search_fake_height dimension, in pixels, to 0 over 200
        // ms.
        int fakeHeight = context.getResources().getDimensionPixelOffset(R.dimen.search_fake_height);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(fakeHeight, 0);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(animation -> {
            Integer value = (Integer) animation.getAnimatedValue();
            searchFakerView.tvSearch.setHeight(value);
        });
        valueAnimator.start();

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1, 0);
        alphaAnimator.setDuration(200);
        alphaAnimator.addUpdateListener(animation -> {
            Float value = (Float) animation.getAnimatedValue();
            titleView.setAlpha(value);
            // The float animator ends exactly on 0, so the title turns GONE on the last frame,
            // once it is fully transparent.
            if (value == 0) {
                titleView.setVisibility(View.GONE);
            }
        });
        alphaAnimator.start();

        ValueAnimator inputAlphaAnimator = ValueAnimator.ofFloat(0, 1);
        inputAlphaAnimator.setDuration(200);
        inputAlphaAnimator.addUpdateListener(animation -> {
            Float value = (Float) animation.getAnimatedValue();
            searchView.layoutSearchInput.setAlpha(value);
        });
        inputAlphaAnimator.start();
        // Focus, visibility and the keyboard are applied at once, while the 200 ms animations are
        // still running.
        searchView.etSearch.requestEditFocus();
        searchView.setVisibility(View.VISIBLE);
        CommonUtils.showSoftInputKeyboard(context);
    }

    public void dismissSearchView() {
        // On close, the placeholder height grows from 0 to the literal 100 pixels instead of
        // reading search_fake_height.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(animation -> {
            Integer value = (Integer) animation.getAnimatedValue();
            searchFakerView.tvSearch.setHeight(value);
        });
        valueAnimator.start();

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
        alphaAnimator.setDuration(200);
        alphaAnimator.addUpdateListener(animation -> {
            Float value = (Float) animation.getAnimatedValue();
            titleView.setAlpha(value);
            // Visibility is set back to VISIBLE on every frame, undoing the GONE set at the end of
            // showSearchView.
            titleView.setVisibility(View.VISIBLE);
        });
        alphaAnimator.start();

        ValueAnimator inputAlphaAnimator = ValueAnimator.ofFloat(1, 0);
        inputAlphaAnimator.setDuration(200);
        inputAlphaAnimator.addUpdateListener(animation -> {
            Float value = (Float) animation.getAnimatedValue();
            searchView.layoutSearchInput.setAlpha(value);
        });
        inputAlphaAnimator.start();
        // The SearchView is hidden immediately, at the start of the 200 ms input fade-out.
        searchView.setVisibility(View.GONE);
    }
}
