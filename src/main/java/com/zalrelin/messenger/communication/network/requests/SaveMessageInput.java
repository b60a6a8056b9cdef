/*
 * Pairs a message body, its message ID and its organization with a shared flag and a title. All
 * fields are private and final with no getters, so the values are fixed at construction.
 */
package com.zalrelin.messenger.communication.network.requests;

public class SaveMessageInput {
    private final MessageInput message;
    private final String messageID;
    private final String organizationID;
    private final boolean shared;
    private final String title;

    public SaveMessageInput(MessageInput message,
                            String messageID,
                            String organizationID,
                            boolean shared,
                            String title) {
        this.message = message;
        this.messageID = messageID;
        this.organizationID = organizationID;
        this.shared = shared;
        this.title = title;
    }
}
