/*
 * Callbacks for a screen listing alarms: the loaded list, success or failure of an update or
 * delete, a modify event result, and whether to show the empty view.
 */
package com.zenlevik.clock.alarm.view;

import com.zenlevik.clock.db.AlarmModel;
import com.zenlevik.clock.event.AlarmModifyEvent;
import com.zenlevik.pluginlib.base.MvpView;

import java.util.List;

public interface GetClockAlarmView extends MvpView {

    void getClockAlarmSuccess(List<AlarmModel> data);

    void updateClockAlarmSuccess();

    void updateClockAlarmFail();

    void deleteClockAlarmSuccess();

    void deleteClockAlarmFail();

    void modifyAlarmResult(final AlarmModifyEvent data);

    void showEmptyView(boolean show);
}
