/*
 * Wraps a GraphQL response whose data holds one page of thread search results.
 */
package com.zalrelin.messenger.communication.network.responses;

public class ThreadsSearchPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public ThreadConnection threadsSearch;
    }
}
