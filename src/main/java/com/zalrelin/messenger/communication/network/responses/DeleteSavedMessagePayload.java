/*
 * GraphQL payload for deleting a saved message; the nested response adds only an error code, held
 * in a private data field.
 */
package com.zalrelin.messenger.communication.network.responses;

public class DeleteSavedMessagePayload extends GraphQlPayload {

    private Data data;

    public static class Data {
        public DeleteSavedMessagePayloadResponse deleteSavedMessage;
    }

    public static class DeleteSavedMessagePayloadResponse extends GraphQlResponse {
        public DeleteSavedMessageErrorCode errorCode;
    }
}
