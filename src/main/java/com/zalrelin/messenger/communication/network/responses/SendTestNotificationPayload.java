/*
 * Wraps the sendTestNotification result, whose response type declares no fields, so only its
 * presence is carried.
 */
package com.zalrelin.messenger.communication.network.responses;

public class SendTestNotificationPayload extends GraphQlPayload {
    private Data data;

    public static class Data {
        public SendTestNotificationResponse sendTestNotification;
    }

    public static class SendTestNotificationResponse {
    }
}
