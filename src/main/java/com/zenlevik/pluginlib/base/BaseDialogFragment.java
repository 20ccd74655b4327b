package com.zenlevik.pluginlib.base;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates the subclass's content layout, then calls bindView, initView and init in that order,
 * as BaseFragment does. Shown with activity.getFragmentManager().
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract int getContentLayoutId();

    protected abstract void bindView(View contentView);

    protected abstract void initView();

    protected abstract void init();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayoutId(), container, false);
        bindView(view);
        initView();
        init();
        return view;
    }
}
