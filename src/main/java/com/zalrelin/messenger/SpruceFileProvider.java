/*
 * FileProvider whose content URIs can carry a display name: getFileUri appends a "fileName" query
 * parameter, and query() reports that name in the display-name column. Every other operation is
 * passed straight to FileProvider.
 */
package com.zalrelin.messenger;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

import androidx.core.content.FileProvider;

public class SpruceFileProvider extends FileProvider {
    public static String AUTHORITY = "com.zalrelin.messenger.fileprovider";

    public SpruceFileProvider() {
    }

    // Appends the display name as a query parameter so query() can report it.
    public static Uri getFileUri(Context context, String authority, File file, String fileName) {
        // FileProvider resolves the file from the URI path, so the added parameter does not change
        // which file is served.
        return FileProvider.getUriForFile(context, authority, file).buildUpon().appendQueryParameter("fileName", fileName).build();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return super.delete(uri, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return super.getType(uri);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return super.openFile(uri, mode);
    }

    @Override
    public Cursor query(final Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return new CursorWrapper(super.query(uri, projection, selection, selectionArgs, sortOrder)) {
            private boolean hasFileName;
            final String fileName = uri.getQueryParameter("fileName");
            // The value is -1 when the projection lacks the display-name column; no real column
            // then matches and nothing is replaced.
            final int fileNameColumn = this.getWrappedCursor().getColumnIndex("_display_name");

            {
                this.hasFileName = !TextUtils.isEmpty(this.fileName);
            }

            @Override
            public String getString(int columnIndex) {
                // With "?fileName=report.pdf" on the URI, the display name reads "report.pdf".
                // Only getString is overridden, so other getters for that column return the
                // original value.
                return columnIndex == this.fileNameColumn && this.hasFileName ? this.fileName : super.getString(columnIndex);
            }
        };
    }
}
