/*
 * GraphQL payload for resolving a page into thread items. getGraphQlResponse returns
 * data.resolvePage, or null when no data object came back. The response holds the messages and a
 * string error code.
 */
package com.zalrelin.messenger.communication.network.responses;

import java.util.List;

public class ResolvePagePayload extends GraphQlPayload {
    public Data data;

    @Override
    public GraphQlResponse getGraphQlResponse() {
        if (data == null) {
            return null;
        }
        return data.resolvePage;
    }

    public static class Data {
        public ResolvePagePayloadResponse resolvePage;
    }

    public static class ResolvePagePayloadResponse extends GraphQlResponse {
        public String errorCode;
        public List<ThreadItem> messages;
    }
}
