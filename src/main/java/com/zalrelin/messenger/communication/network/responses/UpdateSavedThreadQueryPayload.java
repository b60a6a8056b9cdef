/*
 * Maps the updateSavedThreadQuery GraphQL response. Its result extends GraphQlResponse and carries
 * the saved thread query.
 */
package com.zalrelin.messenger.communication.network.responses;

public class UpdateSavedThreadQueryPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public UpdateSavedThreadQueryPayloadResponse updateSavedThreadQuery;
    }

    public static class UpdateSavedThreadQueryPayloadResponse extends GraphQlResponse {
        public SavedThreadQuery savedThreadQuery;
    }
}
