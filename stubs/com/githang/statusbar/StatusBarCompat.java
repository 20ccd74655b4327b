/*
 * Stand-in for StatusBarCompat (com.githang.statusbar), which no registry serves: sets the
 * window's status bar colour.
 */
package com.githang.statusbar;

import android.app.Activity;

public final class StatusBarCompat {
    private StatusBarCompat() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
