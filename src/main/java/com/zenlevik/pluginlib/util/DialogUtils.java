/*
 * Builds a dialog listing one entry, the given delete text, and reports a tap on it to an optional
 * listener.
 */
package com.zenlevik.pluginlib.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public final class DialogUtils {
    private DialogUtils() {
    }

    public static AlertDialog createDeleteDialog(Context context, String deleteMessage, DialogClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // With a single item, which is always 0 here.
        builder.setItems(new String[]{deleteMessage}, (dialog, which) -> {
            // A null listener is allowed; the tap is then ignored by this code.
            if (listener != null) {
                listener.onClick(which);
            }
        });
        return builder.create();
    }

    public interface DialogClickListener {
        void onClick(int index);
    }
}
