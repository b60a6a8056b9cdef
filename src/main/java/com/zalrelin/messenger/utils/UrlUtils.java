package com.zalrelin.messenger.utils;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Media addresses: whether one is local (a file or a content provider's), and the address of an
 * image sized for a view. The media host scales an image to the width and height query parameters
 * it is asked with; 0 leaves that side free. Local images are loaded as they are.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static boolean isFileUri(String url) {
        return url != null && url.startsWith(ContentResolver.SCHEME_FILE + ":");
    }

    public static boolean isContentUri(String url) {
        return url != null && url.startsWith(ContentResolver.SCHEME_CONTENT + ":");
    }

    public static Uri thumbnailUri(Uri uri, int width, int height) {
        if (uri == null || isFileUri(uri.toString()) || isContentUri(uri.toString())) {
            return uri;
        }
        Uri.Builder builder = uri.buildUpon();
        if (width > 0) {
            builder.appendQueryParameter("width", String.valueOf(width));
        }
        if (height > 0) {
            builder.appendQueryParameter("height", String.valueOf(height));
        }
        return builder.build();
    }

    public static Uri buildImageUri(String url, int width, int height) {
        return TextUtils.isEmpty(url) ? null : thumbnailUri(Uri.parse(url), width, height);
    }
}
