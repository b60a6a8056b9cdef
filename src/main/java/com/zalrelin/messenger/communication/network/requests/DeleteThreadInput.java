/*
 * Immutable request payload carrying only the ID of a thread.
 */
package com.zalrelin.messenger.communication.network.requests;

public class DeleteThreadInput {
    public final String threadID;

    public DeleteThreadInput(String threadID) {
        this.threadID = threadID;
    }
}
