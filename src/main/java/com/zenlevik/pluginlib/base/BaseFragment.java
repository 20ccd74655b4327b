/*
 * Base fragment that wraps each screen's own layout inside a shared frame with a title bar and
 * divider. Subclasses supply the layout id and implement bindView, initInject, initView and init,
 * which onCreateView and onViewCreated call in a fixed order. The title bar's left button goes
 * back through the hosting SupportActivity.
 */
package com.zenlevik.pluginlib.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.view.CommonProgressDialog;
import com.zenlevik.pluginlib.view.TitleView;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {

    protected SupportActivity activity;
    protected TitleView titleView;
    private View titleDivider;
    protected Context context;

    protected abstract int getContentLayoutId();

    protected abstract void bindView(View contentView);

    protected abstract void initInject();

    protected abstract void initView(Bundle savedInstanceState, TitleView titleView);

    protected abstract void init();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Because of this cast, attaching to an activity that is not a SupportActivity throws
        // ClassCastException.
        activity = (SupportActivity) context;
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.fragment_base, container, false);
        titleView = baseView.findViewById(R.id.titleView);
        titleDivider = baseView.findViewById(R.id.title_divider);
        titleView.clickLeft(v -> doBack());
        ViewGroup baseLayout = baseView.findViewById(R.id.layout_base);
        // Inflated with no parent, so the content root's own layout_ attributes are not applied;
        // addView gives it the container's default params.
        View childView = inflater.inflate(getContentLayoutId(), null, false);
        // Views are bound before injection, and initView runs only after the content is attached,
        // so it sees the complete hierarchy.
        bindView(childView);
        initInject();
        baseLayout.addView(childView);
        initView(savedInstanceState, titleView);
        return baseView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs after onCreateView returns, when views are bound and injection has run.
        init();
    }

    protected void doBack() {
        activity.onBackPressedSupport();
    }

    /**
     * 显示加载
     *
     */
    protected void showProgressDialog() {
        CommonProgressDialog.create(context).show();
    }

    /**
     * 隐藏加载
     *
     */
    protected void dismissProgressDialog() {
        CommonProgressDialog.dismiss();
    }

    public void dismissTitleView() {
        titleView.setVisibility(View.GONE);
        titleDivider.setVisibility(View.GONE);
    }
}
