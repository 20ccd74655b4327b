/*
 * Shows a short Toast, passing the caller's Context straight to Toast.makeText.
 */
package com.zenlevik.pluginlib.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
