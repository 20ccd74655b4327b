/*
 * Body of ClockService.switchAlarm: only the on/off status, nested under alarm; the alarm id goes
 * in the path.
 */
package com.zenlevik.api.setting.clock;

public class SwitchAlarmReq {
    private AlarmBean alarm;

    public void setAlarm(AlarmBean alarm) {
        this.alarm = alarm;
    }

    public static class AlarmBean {
        private boolean status;

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
