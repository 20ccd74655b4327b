/*
 * Holds one view reference for a presenter between attachView and detachView.
 */
package com.zenlevik.pluginlib.base;

/**
 * Keeps the attached view until detachView.
 */
public class BasePresenter<V extends MvpView> implements Presenter<V> {
    private V mvpView;

    @Override
    public void attachView(V view) {
        this.mvpView = view;
    }

    @Override
    public void detachView() {
        this.mvpView = null;
    }

    public V getMvpView() {
        // Returns null before attachView and after detachView, so callers must check the result.
        return mvpView;
    }
}
