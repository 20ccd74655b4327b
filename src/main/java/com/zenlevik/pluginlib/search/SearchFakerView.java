/*
 * Placeholder search bar: it inflates a layout holding a text field, and when tapped it asks the
 * attached SearchUtil to play the open-search animation and then notifies an optional click
 * callback. Hints can be set either as a string or as a resource id.
 */
package com.zenlevik.pluginlib.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlevik.pluginlib.R;

public class SearchFakerView extends FrameLayout {
    /**
     * Package-private so SearchUtil can animate this TextView's height directly.
     */
    TextView tvSearch;
    private SearchUtil searchUtil;
    private FakerViewClickCallBack fakerViewClickCallBack;

    public SearchFakerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_search_input_faker, this);
        tvSearch = findViewById(R.id.tv_search_fake);
        // Taps do nothing until setSearchUtil is called. The click callback fires only after
        // showSearchView, so it is also skipped while no SearchUtil is set.
        findViewById(R.id.layout_search_faker).setOnClickListener(v -> {
            if (searchUtil != null) {
                searchUtil.showSearchView();
                if (fakerViewClickCallBack != null) {
                    fakerViewClickCallBack.onFakerClick();
                }
            }
        });
    }

    public void setInputHint(String hint) {
        tvSearch.setHint(hint);
    }

    public void setInputHint(int hintRes) {
        tvSearch.setHint(hintRes);
    }

    public void setSearchUtil(SearchUtil searchUtil) {
        this.searchUtil = searchUtil;
    }

    public void setFakerViewClickCallBack(FakerViewClickCallBack fakerViewClickCallBack) {
        this.fakerViewClickCallBack = fakerViewClickCallBack;
    }

    public interface FakerViewClickCallBack {

        /**
         * 占位view被点击
         */
        void onFakerClick();
    }
}
