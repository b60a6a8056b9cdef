/*
 * Names a visit to submit together with a thread ID, both kept as given.
 */
package com.zalrelin.messenger.communication.network.requests;

public class SubmitVisitInput {
    public final String visitID;
    public final String threadID;

    public SubmitVisitInput(String visitID, String threadID) {
        this.visitID = visitID;
        this.threadID = threadID;
    }
}
