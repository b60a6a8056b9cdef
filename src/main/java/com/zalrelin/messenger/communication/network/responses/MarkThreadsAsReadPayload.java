package com.zalrelin.messenger.communication.network.responses;

/**
 * Response of the markThreadsAsRead mutation; it succeeds when its payload says so.
 */
public class MarkThreadsAsReadPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public MarkThreadsAsReadResponse markThreadsAsRead;
    }

    public static class MarkThreadsAsReadResponse extends GraphQlResponse {
        public String errorCode;
    }

    @Override
    public GraphQlResponse getGraphQlResponse() {
        return data != null ? data.markThreadsAsRead : null;
    }
}
