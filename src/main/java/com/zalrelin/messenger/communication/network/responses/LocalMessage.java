/*
 * Holds a message composed on the device before it is sent: its markup text and title, its
 * attachments, buttons and destinations, and a delivery state kept in two flags. The spanned forms
 * of the text and title are built from the markup on first request through Message.processTags and
 * then cached. A change to the markup after that first call is not picked up. markRetrying,
 * markUndeliverable and resetErrorState move the message between three delivery states.
 * checkAttachmentsForError puts the message into the undeliverable state based on how its
 * attachments' uploads ended.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.text.Spannable;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.requests.EndpointInput;
import com.zalrelin.messenger.communication.network.requests.MessageInput;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.ImageRequest;
import com.zalrelin.messenger.utils.FieldTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * A locally composed message that has not been sent yet.
 */
public class LocalMessage extends ThreadItemData {
    public static final String REF = "ref";

    public Endpoint source;
    public boolean error;
    public boolean retrying;
    public List<LocalAttachment> attachments = new ArrayList<>();
    public String textMarkup;
    public String titleMarkup;
    public String subtitle;
    @FieldTarget
    public ImageRequest avatar;

    private List<Endpoint> destinations;
    private List<ButtonItem> buttons;
    private List<EndpointInput> outboundEndpoints;
    @FieldTarget
    private Spannable textSpanned;
    @FieldTarget
    private Spannable titleSpanned;

    /**
     * Starts a blank message with empty text and subtitle and the given entity title as title
     * markup. Attachments start as an empty list, but destinations, buttons and outbound endpoints
     * are left null until they are set.
     */
    public static LocalMessage getNewLocalMessage(String entityTitle) {
        LocalMessage localMessage = new LocalMessage();
        localMessage.textMarkup = "";
        localMessage.titleMarkup = entityTitle;
        localMessage.subtitle = "";
        return localMessage;
    }

    private static String getSubtitle(MessageInput messageInput) {
        if (messageInput.isInternal()) {
            return MessengerApplication.getStringById(R.string.internal);
        }

        boolean hasSms = false;
        boolean hasEmail = false;

        for (EndpointInput endpointInput : messageInput.getDestinations()) {
            if (hasSms && hasEmail) {
                break;
            }

            switch (endpointInput.channel) {
                case SMS:
                    hasSms = true;
                    break;
                case EMAIL:
                    hasEmail = true;
                    break;
                default:
                    break;
            }
        }

        if (hasSms && hasEmail) {
            return MessengerApplication.getStringById(R.string.email_sms);
        } else if (hasSms) {
            return MessengerApplication.getStringById(R.string.sms);
        } else if (hasEmail) {
            return MessengerApplication.getStringById(R.string.email);
        } else {
            return null;
        }
    }

    private void processAllTags() {
        if (textSpanned == null) {
            textSpanned = Message.processTags(textMarkup);
        }
        if (titleSpanned == null) {
            titleSpanned = Message.processTags(titleMarkup);
        }
    }

    /**
     * Appends to the buttons list, creating it on the first non-empty call. A null or empty
     * argument leaves the field untouched, so getButtons can still return null.
     */
    public void addButtons(List<ButtonItem> buttons) {
        if (CollectionUtils.isEmpty(buttons)) {
            return;
        }
        if (this.buttons == null) {
            this.buttons = new ArrayList<>();
        }
        this.buttons.addAll(buttons);
    }

    /**
     * Marks the message undeliverable only once every uploadable attachment has settled, either
     * uploaded or failed, and at least one of them failed. Attachments of other data types are
     * ignored. For example, [failed, still uploading] leaves the flags as they are, while [failed,
     * uploaded] marks the message. A null or empty list returns at once without touching the
     * flags.
     */
    public void checkAttachmentsForError() {
        if (attachments == null || attachments.size() == 0) {
            return;
        }


        // Whether all uploadable attachments are uploaded or in error
        boolean uploadedOrError = true;
        // Whether there is any attachment in error
        boolean atLeastOneAttachmentError = false;

        for (LocalAttachment attachment : attachments) {
            LocalAttachmentData data = attachment.data;

            // Only uploadable attachments can fail
            if (!(data instanceof UploadableLocalAttachmentData)) {
                continue;
            }

            // Check if attachment is uploaded and/or in error
            UploadableLocalAttachmentData uploadAttachData = (UploadableLocalAttachmentData) data;
            boolean isAttUploadedOrError = uploadAttachData.isError() || uploadAttachData.uploadedSuccessfully();
            uploadedOrError = uploadedOrError && isAttUploadedOrError;
            atLeastOneAttachmentError = atLeastOneAttachmentError || uploadAttachData.isError();

            // The outcome can no longer change
            if (!uploadedOrError && atLeastOneAttachmentError) {
                break;
            }
        }

        // Mark the message undeliverable if all attachments are uploaded/error and at least one attachment is in error
        if (uploadedOrError && atLeastOneAttachmentError) {
            markUndeliverable();
        }
    }

    public List<ButtonItem> getButtons() {
        return buttons;
    }

    public List<Endpoint> getDestinations() {
        return destinations;
    }

    public List<EndpointInput> getOutboundEndpoints() {
        return outboundEndpoints;
    }

    /**
     * Parses textMarkup on the first call and caches the result. Nothing in this class clears the
     * cache.
     */
    public Spannable getSpannedText() {
        if (textSpanned != null) {
            return textSpanned;
        }

        textSpanned = Message.processTags(textMarkup);
        return textSpanned;
    }

    /**
     * Uses the same parse-once cache as getSpannedText, but for titleMarkup.
     */
    public Spannable getSpannedTitle() {
        if (titleSpanned != null) {
            return titleSpanned;
        }

        titleSpanned = Message.processTags(titleMarkup);
        return titleSpanned;
    }

    @Override
    public boolean hasAttachments() {
        return CollectionUtils.isNotEmpty(attachments);
    }

    @Override
    public boolean hasButtons() {
        return CollectionUtils.isNotEmpty(buttons);
    }

    public boolean isError() {
        return error;
    }

    public boolean isRetrying() {
        return retrying;
    }

    /**
     * Retrying is a sub-state of error: both flags are set, so isError stays true while a retry
     * runs.
     */
    public void markRetrying() {
        retrying = true;
        error = true;
    }

    /**
     * Undeliverable means error without retry. This is the state checkAttachmentsForError sets.
     */
    public void markUndeliverable() {
        error = true;
        retrying = false;
    }

    /**
     * Returns the message to the normal, no-error state by clearing both flags.
     */
    public void resetErrorState() {
        error = false;
        retrying = false;
    }

    public void setDestinations(List<Endpoint> destinations) {
        this.destinations = destinations;
    }

    public void setOutboundEndpoints(List<EndpointInput> outboundEndpoints) {
        this.outboundEndpoints = outboundEndpoints;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Returns the raw markup, not the spanned text, so ThreadItemEdge.toString shows the tags
     * unprocessed.
     */
    @Override
    public String getTextContent() {
        return textMarkup;
    }
}
