/*
 * Wraps the saveMessage result, a GraphQlResponse subclass that adds a SaveMessageErrorCode.
 */
package com.zalrelin.messenger.communication.network.responses;

public class SaveMessagePayload extends GraphQlPayload {
    private Data data;

    public static class Data {
        public SaveMessagePayloadResponse saveMessage;
    }

    public static class SaveMessagePayloadResponse extends GraphQlResponse {
        public SaveMessageErrorCode errorCode;
    }
}
