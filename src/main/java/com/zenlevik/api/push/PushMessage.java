package com.zenlevik.api.push;

/**
 * A push for the device: its order code, the sending package and an addition in JSON.
 */
public class PushMessage {
    private int order;
    private String packageName;
    private String addition;

    public PushMessage(int order, String packageName) {
        this.order = order;
        this.packageName = packageName;
    }

    public int getOrder() {
        return order;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }
}
