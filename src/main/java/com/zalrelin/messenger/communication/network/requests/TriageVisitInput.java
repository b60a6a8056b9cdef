/*
 * Names a visit to triage together with a thread ID, both strings kept as given.
 */
package com.zalrelin.messenger.communication.network.requests;

public class TriageVisitInput {
    public final String visitID;
    public final String threadID;

    public TriageVisitInput(String visitID, String threadID) {
        this.visitID = visitID;
        this.threadID = threadID;
    }
}
