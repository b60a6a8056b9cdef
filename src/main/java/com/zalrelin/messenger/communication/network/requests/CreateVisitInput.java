/*
 * Immutable request payload with a visit layout ID, an organization ID and a thread ID, all public
 * final strings set in the constructor.
 */
package com.zalrelin.messenger.communication.network.requests;

public class CreateVisitInput {
    public final String visitLayoutID;
    public final String organizationID;
    public final String threadID;

    public CreateVisitInput(String visitLayoutID, String organizationID, String threadID) {
        this.visitLayoutID = visitLayoutID;
        this.organizationID = organizationID;
        this.threadID = threadID;
    }
}
