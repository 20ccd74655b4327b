/*
 * Integer codes that tell a toggle control from a content control.
 */
package com.zenlevik.pluginlib.audio;

public final class ControlType {
    public static final int CONTROL_TYPE_TOGGLE = 0;
    public static final int CONTROL_TYPE_CONTENT = 1;

    private ControlType() {
    }
}
