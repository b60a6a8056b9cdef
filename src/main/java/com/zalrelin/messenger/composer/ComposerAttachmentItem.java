package com.zalrelin.messenger.composer;

import com.zalrelin.messenger.communication.network.responses.LocalAttachment;

/**
 * One attachment row of the composer: the draft's LocalAttachment that the row's view holder
 * (AttachmentInputType.onCreateViewHolder) shows, plays and removes from the draft.
 */
public class ComposerAttachmentItem {
    private final LocalAttachment attachment;

    public ComposerAttachmentItem(LocalAttachment attachment) {
        this.attachment = attachment;
    }

    public LocalAttachment getAttachment() {
        return attachment;
    }
}
