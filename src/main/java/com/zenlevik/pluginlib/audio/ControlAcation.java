/*
 * Integer codes for playback commands: play, pause, next, previous and toggle, numbered 0 to 4.
 */
package com.zenlevik.pluginlib.audio;

public final class ControlAcation {
    public static final int CONTROL_ACTION_PLAY = 0;
    public static final int CONTROL_ACTION_PAUSE = 1;
    public static final int CONTROL_ACTION_NEXT = 2;
    public static final int CONTROL_ACTION_PRE = 3;
    public static final int CONTROL_ACTION_TOGGLE = 4;

    private ControlAcation() {
    }
}
