/*
 * Wraps the GraphQL result of the notify-when-providers-in-area request. getGraphQlResponse
 * returns data.notifyWhenProvidersInArea, or null when no data object was parsed. The response's
 * errorCode holds one of the enum codes.
 */
package com.zalrelin.messenger.communication.network.responses;

public class NotifyWhenProvidersInAreaPayload extends GraphQlPayload {
    public Data data;

    @Override
    public GraphQlResponse getGraphQlResponse() {
        if (data != null) {
            return data.notifyWhenProvidersInArea;
        }

        return null;
    }

    public static class Data {
        public NotifyWhenProvidersInAreaPayloadResponse notifyWhenProvidersInArea;
    }

    public static class NotifyWhenProvidersInAreaPayloadResponse extends GraphQlResponse {
        public NotifyWhenProvidersInAreaErrorCode errorCode;
    }
}
