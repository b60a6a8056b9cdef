/*
 * Maps the triageVisit GraphQL response. Its result extends GraphQlResponse and carries a thread
 * together with a TriageVisitErrorCode read from the JSON.
 */
package com.zalrelin.messenger.communication.network.responses;

public class TriageVisitPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public TriageVisitPayloadResponse triageVisit;
    }

    public static class TriageVisitPayloadResponse extends GraphQlResponse {
        public TriageVisitErrorCode errorCode;
        public Thread thread;
    }
}
