/*
 * Success and failure callbacks for adding, updating and deleting an alarm; a successful add
 * passes the new id.
 */
package com.zenlevik.clock.alarm.view;

import com.zenlevik.pluginlib.base.MvpView;

public interface SetClockAlarmView extends MvpView {

    void addAlarmSuccess(int alarmId);

    void addAlarmFail();

    void updateAlarmSuccess();

    void updateAlarmFail();

    void deleteAlarmSuccess();

    void deleteAlarmFail();
}
