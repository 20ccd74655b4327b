/*
 * Full search panel: it inflates an input row, an empty-state layout, a hot-word hint and a result
 * RecyclerView, and reports typing to a SearchListener. Each text change either shows the empty
 * layout and calls onNoResult, or shows the results and calls onSearch with the cleaned text.
 * Callers supply the result adapter, the item listeners and the dismiss listener. Cancel and clear
 * act only once a SearchUtil is attached, and that SearchUtil then runs the close animation.
 */
package com.zenlevik.pluginlib.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.view.ClearableEditText;

/**
 * Left package-private so SearchUtil can fade layoutSearchInput and focus etSearch.
 */
public class SearchView extends FrameLayout {
    RelativeLayout searchEmptyLayout;
    LinearLayout searchHotWordHint;
    ViewGroup layoutSearchInput;
    ClearableEditText etSearch;
    TextView tvCancel;
    RecyclerView rvSearchResult;
    private OnDismissListener onDismissListener;
    private SearchUtil searchUtil;
    private SearchListener searchListener;

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_search_dialog, this);
        // initView must run first, because the two later steps use rvSearchResult and etSearch,
        // which it looks up.
        initView();
        initSearchResultRecyclerView();
        initInputEvent();
    }

    private void initView() {
        searchEmptyLayout = findViewById(R.id.search_empty_layout);
        searchHotWordHint = findViewById(R.id.search_hot_word_hint);
        layoutSearchInput = findViewById(R.id.layout_search_input);
        etSearch = findViewById(R.id.et_search);
        tvCancel = findViewById(R.id.tv_search_cancel);
        rvSearchResult = findViewById(R.id.rv_search_result);
        tvCancel.setOnClickListener(view -> dismissSearchView());
    }

    /**
     * init Search Result RecyclerView
     */
    public void initSearchResultRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearchResult.setLayoutManager(layoutManager);
    }


    private void initInputEvent() {

        // Clearing goes through clearSearchText, which does nothing while no SearchUtil is
        // attached.
        etSearch.setOnClearClickListener(this::clearSearchText);
        etSearch.setOnTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            // Runs on each text change. searchListener is called without a null check, so
            // setOnSearchListener must be called before the first edit.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                /*过滤回车键，消除内容前后空格*/
                if (TextUtils.isEmpty(charSequence)) {
                    searchEmptyLayout.setVisibility(VISIBLE);
                    rvSearchResult.setVisibility(INVISIBLE);
                    searchListener.onNoResult();
                } else {
                    searchEmptyLayout.setVisibility(INVISIBLE);
                    rvSearchResult.setVisibility(VISIBLE);
                    // Example: the text " cat" followed by a newline becomes "cat". Text made only
                    // of spaces is not empty to TextUtils, so onSearch then receives an empty
                    // string.
                    searchListener.onSearch(charSequence.toString().replaceAll("\r|\n", "").trim());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    /*=================================outer interface===================================*/
    //set search result adapter
    public void setSearchResultAdapter(RecyclerView.Adapter adapter) {
        rvSearchResult.setAdapter(adapter);
    }

    public void setSearchResultAdapter(@NonNull BaseQuickAdapter adapter) {
        // The empty view is inflated with no parent and given to the adapter as its empty view
        // before the adapter is attached.
        View emptyView = View.inflate(getContext(), R.layout.layout_empty_search_result, null);
        adapter.setEmptyView(emptyView);
        rvSearchResult.setAdapter(adapter);
    }

    //set default adapter,if user do not set their adapter
    public void setDefAdapter(RecyclerView.Adapter adapter) {
        // Unlike setSearchResultAdapter, this also switches the panel from the empty layout to the
        // result list.
        searchEmptyLayout.setVisibility(INVISIBLE);
        rvSearchResult.setVisibility(VISIBLE);
        rvSearchResult.setAdapter(adapter);
    }

    public void setDefLayoutManager(RecyclerView.LayoutManager layoutManager) {
        rvSearchResult.setLayoutManager(layoutManager);
    }

    public RecyclerView.Adapter getAdapter() {
        return rvSearchResult.getAdapter();
    }

    public void setSearchResultItemClickListener(OnItemClickListener onItemClickListener) {
        // Listeners are added, not replaced, so calling either overload twice leaves both
        // listeners active.
        rvSearchResult.addOnItemTouchListener(onItemClickListener);
    }

    public void setSearchResultItemClickListener(RecyclerView.OnItemTouchListener onItemTouchListener) {
        rvSearchResult.addOnItemTouchListener(onItemTouchListener);
    }

    public void setOnSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }


    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void showSearchEmpty() {
        // The empty layout and the result list swap with INVISIBLE, so both keep their space in
        // the layout.
        searchEmptyLayout.setVisibility(VISIBLE);
        rvSearchResult.setVisibility(INVISIBLE);
    }

    public void hideSearchEmpty() {
        searchEmptyLayout.setVisibility(INVISIBLE);
        rvSearchResult.setVisibility(VISIBLE);
    }

    /*=====================================outer interface end===================================*/

    /*=====================================inner interface begin===================================*/
    public void setSearchUtil(SearchUtil searchUtil) {
        this.searchUtil = searchUtil;
    }

    public void setInputHint(String hint) {
        etSearch.setHint(hint);
    }

    public void setInputText(String text) {
        etSearch.setText(text);
    }

    public void setInputHint(int hintRes) {
        etSearch.setHint(hintRes);
    }

    private void clearSearchText() {
        // Without an attached SearchUtil, the clear button leaves the text unchanged.
        if (searchUtil != null) etSearch.setText("");
    }

    private void dismissSearchView() {
        if (searchUtil != null) {
            // Order: the text is cleared first, then the dismiss listener runs, then the close
            // animation starts. onDismissListener is not null-checked, so it must be set whenever
            // a SearchUtil is attached.
            etSearch.setText("");
            onDismissListener.onDismiss();
            searchUtil.dismissSearchView();
        }
    }

    public void showHotWordHint() {
        searchHotWordHint.setVisibility(VISIBLE);
    }

    public void dismissHotWordHint() {
        // The hot-word hint uses GONE, so unlike the empty layout it gives up its space when
        // hidden.
        searchHotWordHint.setVisibility(GONE);
    }

    /**
     * Hook run by the cancel button before SearchUtil starts the close animation.
     */
    public interface OnDismissListener {

        /**
         * 当{@link SearchView}要消失时的回调
         */
        void onDismiss();
    }/*=====================================inner interface end===================================*/
}
