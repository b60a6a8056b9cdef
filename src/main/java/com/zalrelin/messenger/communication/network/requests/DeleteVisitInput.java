/*
 * Immutable request payload pairing a visit ID with its thread ID, both public final.
 */
package com.zalrelin.messenger.communication.network.requests;

public class DeleteVisitInput {
    public final String visitID;
    public final String threadID;

    public DeleteVisitInput(String visitID, String threadID) {
        this.visitID = visitID;
        this.threadID = threadID;
    }
}
