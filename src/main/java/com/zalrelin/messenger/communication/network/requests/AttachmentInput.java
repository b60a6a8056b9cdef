/*
 * Serializable request input that pairs a title and attachment type with a local attachment. The
 * server-side attachment id is stored here and, when the local attachment holds uploadable data,
 * copied into that data. Retry requests are passed on to the local attachment.
 */
package com.zalrelin.messenger.communication.network.requests;

import com.zalrelin.messenger.communication.network.responses.AttachmentInputType;
import com.zalrelin.messenger.communication.network.responses.LocalAttachment;
import com.zalrelin.messenger.communication.network.responses.LocalAttachmentData;
import com.zalrelin.messenger.communication.network.responses.UploadableLocalAttachmentData;
import com.zalrelin.messenger.ui.helper.AttachmentRetryListener;
import com.zalrelin.messenger.utils.FieldTarget;

import java.io.Serializable;

public class AttachmentInput implements Serializable {
    /**
     * Fixed so instances already serialized stay readable while the fields remain compatible.
     */
    private static final long serialVersionUID = 2604157724319006764L;
    public final AttachmentInputType attachmentType;
    /**
     * The only mutable field; it stays null until setAttachmentId is called.
     */
    private String attachmentID;
    @FieldTarget
    public final LocalAttachment localAttachment;
    public final String title;

    public AttachmentInput(String title, AttachmentInputType attachmentType, LocalAttachment localAttachment) {
        this.title = title;
        this.attachmentType = attachmentType;
        this.localAttachment = localAttachment;
    }

    public String getAttachmentId() {
        return this.attachmentID;
    }

    public LocalAttachment getLocalAttachment() {
        return this.localAttachment;
    }

    public void retryUploadIfFailed(AttachmentRetryListener attachmentRetryListener) {
        this.localAttachment.retryUploadIfFailed(attachmentRetryListener);
    }

    public void setAttachmentId(String attachmentID) {
        LocalAttachmentData localAttachmentData;
        this.attachmentID = attachmentID;
        LocalAttachment localAttachment = this.localAttachment;
        // The id is kept on this object even when it cannot be passed on, namely for a null
        // attachment, null data, or data that is not uploadable.
        if (localAttachment == null || (localAttachmentData = localAttachment.data) == null || !(localAttachmentData instanceof UploadableLocalAttachmentData)) {
            return;
        }
        ((UploadableLocalAttachmentData) localAttachmentData).setAttachmentId(attachmentID);
    }
}
