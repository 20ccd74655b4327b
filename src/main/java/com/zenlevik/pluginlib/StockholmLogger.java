/*
 * Static wrappers at the debug, info and error levels; the private constructor prevents instances.
 */
package com.zenlevik.pluginlib;

import android.util.Log;

/**
 * The library's log, written to android.util.Log.
 */
public final class StockholmLogger {
    private StockholmLogger() {
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
