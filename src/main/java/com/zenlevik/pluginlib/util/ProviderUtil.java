/*
 * Reads the audio state published for this app from a content provider and turns it into an
 * AudioContent, or null when there is none.
 */
package com.zenlevik.pluginlib.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.zenlevik.pluginlib.audio.AudioContent;

public final class ProviderUtil {

    private ProviderUtil() {
    }

    public static AudioContent getAudioContent(Context context) {
        AudioContent audioContent = null;
        String[] selectionArgs = new String[]{context.getPackageName()};
        // Only rows whose packageName column equals the calling app's package name are returned.
        Cursor cursor = context.getContentResolver().query(Uri.parse("content://com.zenlevik.meow.provider/AudioProviderModel"), null, "packageName=?", selectionArgs, null);
        // A null cursor or zero rows leaves audioContent null, which
        // AudioController.provideContent treats as a signal to hide the bar.
        if (null != cursor && cursor.getCount() > 0) {
            audioContent = new AudioContent();
            // Every row writes into the same object, so when several rows match, the last row's
            // values are the ones returned.
            while (cursor.moveToNext()) {
                audioContent.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                audioContent.setSubTitle(cursor.getString(cursor.getColumnIndex("subTitle")));
                audioContent.setCoverImg(cursor.getString(cursor.getColumnIndex("coverImg")));
                audioContent.setPlayState(cursor.getInt(cursor.getColumnIndex("playState")));
                audioContent.setExtra(cursor.getString(cursor.getColumnIndex("extra")));
            }
        }
        // Closed on both paths, so the cursor is released even when it held no rows.
        if (null != cursor) {
            cursor.close();
        }
        return audioContent;
    }
}
