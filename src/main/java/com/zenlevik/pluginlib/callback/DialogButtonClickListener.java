/*
 * Callback with one no-argument method, onButtonClicked, fired on a button click.
 */
package com.zenlevik.pluginlib.callback;

public interface DialogButtonClickListener {
    public void onButtonClicked();
}
