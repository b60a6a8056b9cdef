/*
 * Asks for a test notification with the given message text, scoped to an organization and a
 * thread. All three strings are stored as given.
 */
package com.zalrelin.messenger.communication.network.requests;

public class SendTestNotificationInput {
    public final String message;
    public final String organizationID;
    public final String threadID;

    public SendTestNotificationInput(String message, String organizationID, String threadID) {
        this.message = message;
        this.organizationID = organizationID;
        this.threadID = threadID;
    }
}
