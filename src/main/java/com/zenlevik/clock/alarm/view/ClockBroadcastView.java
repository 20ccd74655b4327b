/*
 * Callbacks a presenter uses to drive a broadcast screen: finish with ringtone choices, toggle or
 * show weather and content views, refresh.
 */
package com.zenlevik.clock.alarm.view;

import com.zenlevik.pluginlib.base.MvpView;

import java.util.ArrayList;

public interface ClockBroadcastView extends MvpView {

    void finish(ArrayList<String> ringtoneCategory, String ringtoneSelected);

    void toggleWeatherView(boolean isToggle);

    void toggleContentView(boolean isToggle);

    void showWeatherView();

    void showContentView();

    void refreshView();
}
