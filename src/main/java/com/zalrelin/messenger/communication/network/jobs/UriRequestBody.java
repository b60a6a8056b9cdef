package com.zalrelin.messenger.communication.network.jobs;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.URLUtil;

import com.zalrelin.messenger.MessengerApplication;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import timber.log.Timber;

public class UriRequestBody extends RequestBody {

    private final Uri uri;
    private final String mimeType;
    /**
     * -1 means unknown or not yet found; a found length is cached for later calls.
     */
    private long contentLength = -1;
    private final boolean isFileUrl;
    private final boolean isContentUrl;

    public UriRequestBody(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
        String url = uri.toString();
        isFileUrl = URLUtil.isFileUrl(url);
        isContentUrl = URLUtil.isContentUrl(url);
    }


    @Override
    public long contentLength() throws IOException {
        // This runs again on each call while the value is still -1; a size of 0 is turned back
        // into -1 so OkHttp treats the length as unknown.
        if (contentLength == -1) {
            // Obtaining length of corresponding uri
            if (isContentUrl) {
                Cursor returnCursor = null;

                try {

                    returnCursor = MessengerApplication.getInstance().getContentResolver().query(uri, null, null, null, null);

                    if (returnCursor != null && returnCursor.moveToFirst()) {
                        contentLength = returnCursor.getLong(returnCursor.getColumnIndex(OpenableColumns.SIZE));
                    }
                } finally {
                    if (returnCursor != null) returnCursor.close();
                }
            } else if (isFileUrl) {
                File file = new File(uri.getPath());
                if (file.exists()) {
                    contentLength = file.length();
                }
            }
            if (contentLength == 0) {
                contentLength = -1;
            }
        }
        return contentLength;
    }


    @Override
    public MediaType contentType() {
        try {
            // A MIME string that throws while parsing is logged with the URI, and the body is then
            // sent with a null content type.
            return MediaType.parse(mimeType);
        } catch (Exception e) {
            Timber.e(new Exception(" uri:" + uri, e), "<<");
        }
        return null;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
            ContentResolver cr = MessengerApplication.getInstance().getContentResolver();
            // openInputStream serves both file and content URIs; the source is closed quietly in
            // finally even when the copy fails.
            source = Okio.source(cr.openInputStream(uri));
            sink.writeAll(source);
            sink.flush();
        } finally {
            Util.closeQuietly(source);
        }
    }

}
