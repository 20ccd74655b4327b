/*
 * Request body for ClockService.updateAlarm, filled with setters; Convert.fromAddAlarm builds the
 * alarm part from an add bean. Unlike the add request, neither part holds the alarm id, which the
 * call puts in the URL path.
 */
package com.zenlevik.api.setting.clock;

import java.util.List;

/**
 * Replaces an alarm and its tasks; open tells whether the tasks run.
 */
public class UpdateAlarmReq {
    private AlarmBean alarm;
    private TaskBean task;

    public void setAlarm(AlarmBean alarm) {
        this.alarm = alarm;
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

    /**
     * Same fields as AddAlarmReq.AlarmBean except alarmId, with setters only.
     */
    public static class AlarmBean {
        private String time;
        private String name;
        private boolean status;
        private String ring;
        private int repeatType;
        private String repeatValue;
        private String taskName;

        public void setTime(String time) {
            this.time = time;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setRing(String ring) {
            this.ring = ring;
        }

        public void setRepeatType(int repeatType) {
            this.repeatType = repeatType;
        }

        public void setRepeatValue(String repeatValue) {
            this.repeatValue = repeatValue;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }
    }

    /**
     * Besides open, the fields match the add request's task part. The repeat fields here are
     * separate from the alarm part's and are sent as given.
     */
    public static class TaskBean {
        private List<String> tasks;
        private boolean open;
        private int repeatType;
        private String repeatValue;
        private String startTime;

        public void setTasks(List<String> tasks) {
            this.tasks = tasks;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public void setRepeatType(int repeatType) {
            this.repeatType = repeatType;
        }

        public void setRepeatValue(String repeatValue) {
            this.repeatValue = repeatValue;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
