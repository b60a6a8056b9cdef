/*
 * Maps the updateStarredForThreads GraphQL response. Its result carries a list of threads, an
 * organization and an error code kept as a plain string.
 */
package com.zalrelin.messenger.communication.network.responses;

import java.util.List;

public class UpdateStarredForThreadsPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public UpdateStarredForThreadsPayloadResponse updateStarredForThreads;
    }

    public static class UpdateStarredForThreadsPayloadResponse extends GraphQlResponse {
        public List<Thread> threads;
        public String errorCode;
        public Organization organization;
    }
}
