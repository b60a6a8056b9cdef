/*
 * Names the thread to leave in a single-field request value.
 */
package com.zalrelin.messenger.communication.network.requests;

public class LeaveThreadInput {
    public final String threadID;

    public LeaveThreadInput(String threadID) {
        this.threadID = threadID;
    }
}
