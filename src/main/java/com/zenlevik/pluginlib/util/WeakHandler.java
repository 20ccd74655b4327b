/*
 * Delays a Runnable on the main Looper's queue through one Handler kept for the object's lifetime.
 */
package com.zenlevik.pluginlib.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts tasks to the main thread.
 */
public class WeakHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        // Returns false when the task could not be queued, for example when the main Looper is
        // exiting.
        return handler.postDelayed(runnable, delayMillis);
    }
}
