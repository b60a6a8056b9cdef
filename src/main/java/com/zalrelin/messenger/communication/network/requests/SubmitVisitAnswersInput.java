/*
 * Sends a visit's answers as a JSON string with the visit and thread IDs. The constructor always
 * sets uuid to null.
 */
package com.zalrelin.messenger.communication.network.requests;

public class SubmitVisitAnswersInput {
    public final String answersJSON;
    public final String visitID;
    public final String uuid;
    public final String threadID;

    public SubmitVisitAnswersInput(String answersJSON, String visitID, String threadID) {
        this.answersJSON = answersJSON;
        this.visitID = visitID;
        this.threadID = threadID;
        this.uuid = null;
    }
}
