/*
 * Pairs a thread ID with the timestamp of its last message. MarkThreadsAsReadInput carries a list
 * of these.
 */
package com.zalrelin.messenger.communication.network.requests;

public class ThreadWatermark {
    public final String threadID;
    public final long lastMessageTimestamp;

    public ThreadWatermark(String threadID, long lastMessageTimestamp) {
        this.threadID = threadID;
        this.lastMessageTimestamp = lastMessageTimestamp;
    }
}
