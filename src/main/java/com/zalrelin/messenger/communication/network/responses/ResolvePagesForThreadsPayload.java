/*
 * Exposes the resolvePagesForThreads result as this payload's GraphQlResponse.
 */
package com.zalrelin.messenger.communication.network.responses;

public class ResolvePagesForThreadsPayload extends GraphQlPayload {
    public Data data;

    @Override
    public GraphQlResponse getGraphQlResponse() {
        // Returns null when data is absent, so callers of getGraphQlResponse must handle null.
        return data == null ? null : data.resolvePagesForThreads;
    }

    public static class Data {
        public ResolvePagesForThreadsPayloadResponse resolvePagesForThreads;
    }

    public static class ResolvePagesForThreadsPayloadResponse extends GraphQlResponse {
        public String errorCode;
    }


}
