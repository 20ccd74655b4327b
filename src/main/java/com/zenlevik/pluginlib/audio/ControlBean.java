package com.zenlevik.pluginlib.audio;

import com.google.gson.Gson;

/**
 * An audio-control command (see ControlType and ControlAcation). It prints itself as the JSON that
 * AudioHelper sends as the push addition.
 */
public class ControlBean {
    private int type;
    private ActionBean action;
    private String content;

    public ControlBean(int type, ActionBean action, String content) {
        this.type = type;
        this.action = action;
        this.content = content;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class ActionBean {
        private int action;

        public void setAction(int action) {
            this.action = action;
        }
    }
}
