package com.zalrelin.messenger.communication.network.jobs;

import android.net.Uri;

import app.ui.MediaUploadHook;

import okhttp3.MultipartBody;

/**
 * Upload handler for media sent as picked (images, audio, documents): the file goes up unchanged
 * in the "media" part alone. Videos use VideoUploadHandler, which transcodes and adds a thumbnail.
 */
public class SimpleMediaUploadHandler implements MediaUploadHook {

    /**
     * Returns the input itself, so the upload jobs record no compressed copy and delete none.
     */
    @Override
    public Uri compress(Uri inputUri) {
        return inputUri;
    }

    /**
     * Such media need no part besides the "media" part the upload job adds itself.
     */
    @Override
    public void addAdditionalMediaParts(Uri inputUri, MultipartBody.Builder partBuilder) {
    }
}
