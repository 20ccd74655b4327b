package com.zenlevik.clock.event;

import com.zenlevik.clock.db.AlarmModel;

/**
 * Posted by the alarm editor: the alarm and what was done to it (action_type_add, _edit or
 * _delete).
 */
public class AlarmModifyEvent {
    private final AlarmModel alarmModel;
    private final String action;

    public AlarmModifyEvent(AlarmModel alarmModel, String action) {
        this.alarmModel = alarmModel;
        this.action = action;
    }

    public AlarmModel getAlarmModel() {
        return alarmModel;
    }

    public String getAction() {
        return action;
    }
}
