/*
 * Immutable request payload holding the source message ID, the target thread ID (forThreadID) and
 * the organization ID, each set once in the constructor.
 */
package com.zalrelin.messenger.communication.network.requests;

public class CloneMessageInput {
    public final String forThreadID;
    public final String organizationID;
    public final String sourceMessageID;

    public CloneMessageInput(String forThreadID, String organizationID, String sourceMessageID) {
        this.forThreadID = forThreadID;
        this.organizationID = organizationID;
        this.sourceMessageID = sourceMessageID;
    }


}
