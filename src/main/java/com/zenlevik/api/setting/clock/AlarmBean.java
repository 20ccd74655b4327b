/*
 * An alarm as ClockService returns it from the list, add and update calls. It has the same fields
 * as the request's alarm part plus taskConfigId, which TaskService.queryTaskConfig takes as a
 * string to fetch the tasks the alarm starts.
 */
package com.zenlevik.api.setting.clock;

/**
 * An alarm as the server keeps it, with the id of its task config.
 */
public class AlarmBean {
    private int alarmId;
    private String time;
    private String name;
    private boolean status;
    private String ring;
    private int repeatType;
    private String repeatValue;
    private String taskName;
    private int taskConfigId;

    public int getAlarmId() {
        return alarmId;
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public boolean getStatus() {
        return status;
    }

    public String getRing() {
        return ring;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public String getRepeatValue() {
        return repeatValue;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getTaskConfigId() {
        return taskConfigId;
    }
}
