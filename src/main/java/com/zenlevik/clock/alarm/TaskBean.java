/*
 * Holds one cell of the task grid as TaskAdapter shows it: name, cover drawable and whether it is
 * selected, plus the task id and whether its app is installed.
 */
package com.zenlevik.clock.alarm;

/**
 * A task an alarm can broadcast, as a cell of the broadcast screen. The "more" tile has no id.
 */
public class TaskBean {
    private String appName;
    private boolean selected;
    private String taskId;
    private boolean installed;
    /**
     * A drawable resource id that TaskAdapter passes to setImageResource.
     */
    private int appCover;
    private String packageName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Selection only changes the mark TaskAdapter shows; the adapter must be notified before the
     * cell redraws.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public int getAppCover() {
        return appCover;
    }

    public void setAppCover(int appCover) {
        this.appCover = appCover;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
