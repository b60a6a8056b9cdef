package com.zalrelin.messenger.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * The file path behind a uri: a file uri's own path, or the "_data" column a content provider
 * gives; null when there is none.
 */
public class FilePaths {
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex("_data");
                return column == -1 ? null : cursor.getString(column);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
