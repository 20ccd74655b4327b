/*
 * A static helper that toggles the soft keyboard through the system input method service.
 */
package com.zenlevik.pluginlib.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static void showSoftInputKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_FORCED toggles the keyboard, so calling this while the keyboard is showing
            // hides it. When no InputMethodManager is available the call does nothing.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }
}
