package com.zalrelin.messenger.events.attachment;

/**
 * Posted while an attachment of a draft uploads: progress is the percentage sent so far.
 */
public class UploadProgressEvent {
    public final String draftId;
    public final String attachmentLocalId;
    public final int progress;

    public UploadProgressEvent(String draftId, String attachmentLocalId, int progress) {
        this.draftId = draftId;
        this.attachmentLocalId = attachmentLocalId;
        this.progress = progress;
    }
}
