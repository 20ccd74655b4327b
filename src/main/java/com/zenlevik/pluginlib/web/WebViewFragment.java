/*
 * A fragment that loads one URL into a ProgressWebView under a title. Both values come from its
 * arguments, and the left title button goes back.
 */
package com.zenlevik.pluginlib.web;

import android.os.Bundle;
import android.view.View;

import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.base.BaseFragment;
import com.zenlevik.pluginlib.view.ProgressWebView;
import com.zenlevik.pluginlib.view.TitleView;

public class WebViewFragment extends BaseFragment {
    private ProgressWebView webView;

    /**
     * Stores title and url under key_title and key_url; initView and init read them back. Creating
     * the fragment any other way leaves getArguments null.
     */
    public static WebViewFragment newInstance(String title, String url) {

        Bundle args = new Bundle();
        args.putString("key_title", title);
        args.putString("key_url", url);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_base_web;
    }

    @Override
    protected void bindView(View view) {
        webView = view.findViewById(R.id.web_view_base);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        String title = getArguments().getString("key_title");
        titleView.centerTitle(title);
        // The left button calls doBack from the base fragment.
        titleView.clickLeft(v -> doBack());
    }

    @Override
    protected void init() {
        // A missing key_url gives null here, which is passed straight to loadUrl.
        String url = getArguments().getString("key_url");
        webView.loadUrl(url);
    }
}
