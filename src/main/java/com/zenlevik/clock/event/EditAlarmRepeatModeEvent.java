/*
 * Plain mutable event that carries an int repeat type and a repeat string. The constructor stores
 * both values through the setters, and either value can be changed later.
 */
package com.zenlevik.clock.event;

public class EditAlarmRepeatModeEvent {

    private int repeatType;

    private String repeat;

    public EditAlarmRepeatModeEvent(int repeatType, String repeat) {
        setRepeatType(repeatType);
        setRepeat(repeat);
    }

    public int getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }
}
