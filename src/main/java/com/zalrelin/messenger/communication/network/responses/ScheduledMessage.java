/*
 * A message queued for later, with its scheduled time and the thread item.
 */
package com.zalrelin.messenger.communication.network.responses;

public class ScheduledMessage {
    public String id;
    public long scheduledForTimestamp;
    public ThreadItem threadItem;
}
