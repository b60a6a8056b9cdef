/*
 * Request payload with a saved message ID and a uuid in private final fields, with no getters.
 */
package com.zalrelin.messenger.communication.network.requests;

public class DeleteSavedMessageInput {
    private final String savedMessageID;
    private final String uuid;

    public DeleteSavedMessageInput(String savedMessageID, String uuid) {
        this.savedMessageID = savedMessageID;
        this.uuid = uuid;
    }
}
