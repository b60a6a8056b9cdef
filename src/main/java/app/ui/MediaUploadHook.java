package app.ui;

import android.net.Uri;

import okhttp3.MultipartBody;

/**
 * Returns a compressed Uri for an input Uri and adds extra parts to a multipart request builder.
 */
public interface MediaUploadHook {
    Uri compress(Uri inputUri);

    void addAdditionalMediaParts(Uri inputUri, MultipartBody.Builder partBuilder);
}
