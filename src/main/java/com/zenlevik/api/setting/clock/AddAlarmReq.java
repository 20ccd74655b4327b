/*
 * Request body for adding an alarm, built with setters and sent by ClockService.addAlarm. The
 * alarm part describes the alarm itself, and the task part lists the task ids it starts, with
 * their own repeat and start time. Convert.fromAlarmModel fills the alarm part from a stored
 * AlarmModel.
 */
package com.zenlevik.api.setting.clock;

import java.util.List;

/**
 * Adds an alarm together with the tasks it starts.
 */
public class AddAlarmReq {
    private AlarmBean alarm;
    private TaskBean task;

    public void setAlarm(AlarmBean alarm) {
        this.alarm = alarm;
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

    public static class AlarmBean {
        /**
         * Convert copies this from the model's clockAlarmId. Convert.fromAddAlarm leaves it out
         * when turning this bean into an update, because the update sends the id in the URL path.
         */
        private int alarmId;
        private String time;
        private String name;
        private boolean status;
        private String ring;
        /**
         * The alarm list labels 0 to 4 as once, week days, work day, everyday and custom, and
         * shows any other value as once.
         */
        private int repeatType;
        private String repeatValue;
        private String taskName;

        public int getAlarmId() {
            return alarmId;
        }

        public void setAlarmId(int alarmId) {
            this.alarmId = alarmId;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getRing() {
            return ring;
        }

        public void setRing(String ring) {
            this.ring = ring;
        }

        public int getRepeatType() {
            return repeatType;
        }

        public void setRepeatType(int repeatType) {
            this.repeatType = repeatType;
        }

        public String getRepeatValue() {
            return repeatValue;
        }

        public void setRepeatValue(String repeatValue) {
            this.repeatValue = repeatValue;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }
    }

    /**
     * The task part carries no alarm id; it travels in the same request as its alarm.
     */
    public static class TaskBean {
        private List<String> tasks;
        private int repeatType;
        private String repeatValue;
        private String startTime;

        public List<String> getTasks() {
            return tasks;
        }

        public void setTasks(List<String> tasks) {
            this.tasks = tasks;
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
