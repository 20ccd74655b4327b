/*
 * Minimal view contract for presenters: showing a message string.
 */
package com.zenlevik.pluginlib.base;

public interface MvpView {
    void showMsg(String msg);
}
