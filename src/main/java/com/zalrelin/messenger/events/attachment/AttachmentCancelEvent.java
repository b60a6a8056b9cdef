package com.zalrelin.messenger.events.attachment;

/**
 * Posted when the user removes an attachment from a draft; the upload job of that attachment (the
 * one tagged with the same local id) cancels itself.
 */
public class AttachmentCancelEvent {
    public final String attachmentLocalId;

    public AttachmentCancelEvent(String attachmentLocalId) {
        this.attachmentLocalId = attachmentLocalId;
    }
}
