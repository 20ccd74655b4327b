package com.zenlevik.clock.event;

/**
 * Posted when the host pushes a change: the clock config, or the alarms.
 */
public class SyncConfigEvent {
    private final boolean config;
    private final boolean alarm;

    public SyncConfigEvent(boolean config, boolean alarm) {
        this.config = config;
        this.alarm = alarm;
    }

    public boolean isConfig() {
        return config;
    }

    public boolean isAlarm() {
        return alarm;
    }
}
