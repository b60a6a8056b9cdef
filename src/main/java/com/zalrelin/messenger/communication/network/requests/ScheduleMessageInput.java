/*
 * Describes a message to send later: the acting entity, the thread, the scheduled time and the
 * MessageInput itself, each with a getter. The class is Serializable and MessageInput is
 * Serializable too, so the nested message is stored or passed along with it as a whole.
 */
package com.zalrelin.messenger.communication.network.requests;

import java.io.Serializable;

public class ScheduleMessageInput implements Serializable {

    private final String actingEntityID;
    private final String threadID;
    private final long scheduledForTimestamp;
    private final MessageInput message;

    public ScheduleMessageInput(String actingEntityID,
                                String threadID,
                                long scheduledForTimestamp,
                                MessageInput message) {
        this.actingEntityID = actingEntityID;
        this.threadID = threadID;
        this.scheduledForTimestamp = scheduledForTimestamp;
        this.message = message;
    }

    public String getActingEntityID() {
        return actingEntityID;
    }

    public MessageInput getMessageInput() {
        return message;
    }

    public long getScheduledForTimestamp() {
        return scheduledForTimestamp;
    }

    public String getThreadID() {
        return threadID;
    }
}
