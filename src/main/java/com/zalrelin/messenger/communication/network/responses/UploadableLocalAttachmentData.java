/*
 * Base for attachments that must be uploaded, holding the mime type, server attachment id, upload
 * progress and error and retry flags. It has two notions of done. uploadedSuccessfully only needs
 * a non-null id. isReady also rejects an empty id and any id BaymaxUtils.isLocalId recognises.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.net.Uri;
import android.text.TextUtils;

import com.zalrelin.messenger.utils.BaymaxUtils;

public abstract class UploadableLocalAttachmentData extends LocalAttachmentData {

    private final String mimeType;
    private String attachmentID;
    private float uploadProgress;
    private boolean error;
    private boolean retrying;

    protected UploadableLocalAttachmentData(String localId, String mimeType) {
        super(localId);
        this.mimeType = mimeType;
    }

    public final String getAttachmentId() {
        return attachmentID;
    }

    public String getMimeType() {
        return mimeType;
    }

    public float getUploadProgress() {
        return uploadProgress;
    }

    public boolean isError() {
        return error;
    }

    @Override
    public boolean isReady() {
        return !TextUtils.isEmpty(attachmentID) && !BaymaxUtils.isLocalId(attachmentID);
    }

    public boolean isRetrying() {
        return retrying;
    }

    public Uri getUri() {
        return null;
    }

    /**
     * Left non-final so subclasses can react to a new id, as LocalVideoAttachment does.
     * getAttachmentId is final, so reads always come from this field.
     */
    public void setAttachmentId(String attachmentId) {
        this.attachmentID = attachmentId;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setRetrying(boolean retrying) {
        this.retrying = retrying;
    }

    public void setUploadProgress(float progress) {
        this.uploadProgress = progress;
    }

    public boolean uploadedSuccessfully() {
        return this.attachmentID != null;
    }
}
