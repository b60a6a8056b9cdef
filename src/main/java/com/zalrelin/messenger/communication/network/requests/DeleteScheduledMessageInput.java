/*
 * Request payload holding one ID in a private final field.
 */
package com.zalrelin.messenger.communication.network.requests;

public class DeleteScheduledMessageInput {
    private final String id;

    public DeleteScheduledMessageInput(String id) {
        this.id = id;
    }
}
