/*
 * Static copies of an alarm between the database model and the request beans. A stored AlarmModel
 * becomes an add bean, an add bean becomes a model, and an add bean becomes the update bean sent
 * to the server.
 */
package com.zenlevik.clock.alarm;

import com.zenlevik.api.setting.clock.AddAlarmReq;
import com.zenlevik.api.setting.clock.UpdateAlarmReq;
import com.zenlevik.clock.db.AlarmModel;

/**
 * Copies an alarm between the stored model and the request beans.
 */
public final class Convert {
    private Convert() {
    }

    public static AddAlarmReq.AlarmBean fromAlarmModel(AlarmModel alarmModel) {
        AddAlarmReq.AlarmBean alarmBean = new AddAlarmReq.AlarmBean();
        // The model's clockAlarmId becomes the bean's alarmId; fromAddAlarm drops it again,
        // because an update sends the id in the path.
        alarmBean.setAlarmId(alarmModel.clockAlarmId);
        alarmBean.setTime(alarmModel.time);
        alarmBean.setName(alarmModel.name);
        alarmBean.setStatus(alarmModel.status);
        alarmBean.setRing(alarmModel.ring);
        alarmBean.setRepeatType(alarmModel.repeatType);
        alarmBean.setRepeatValue(alarmModel.repeatValue);
        alarmBean.setTaskName(alarmModel.taskName);
        return alarmBean;
    }

    /**
     * The bean holds no task config id, so the model's stays 0; the stored row keeps the real one.
     */
    public static AlarmModel fromAlarmBean(AddAlarmReq.AlarmBean alarmBean) {
        return new AlarmModel(alarmBean, 0);
    }

    public static UpdateAlarmReq.AlarmBean fromAddAlarm(AddAlarmReq.AlarmBean alarmBean) {
        // Copies every field except alarmId, which UpdateAlarmReq.AlarmBean does not have.
        UpdateAlarmReq.AlarmBean updateBean = new UpdateAlarmReq.AlarmBean();
        updateBean.setTime(alarmBean.getTime());
        updateBean.setName(alarmBean.getName());
        updateBean.setStatus(alarmBean.isStatus());
        updateBean.setRing(alarmBean.getRing());
        updateBean.setRepeatType(alarmBean.getRepeatType());
        updateBean.setRepeatValue(alarmBean.getRepeatValue());
        updateBean.setTaskName(alarmBean.getTaskName());
        return updateBean;
    }
}
