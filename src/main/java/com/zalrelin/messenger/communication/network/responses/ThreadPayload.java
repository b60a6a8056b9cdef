/*
 * Wraps a GraphQL response whose data carries a single thread.
 */
package com.zalrelin.messenger.communication.network.responses;

public class ThreadPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public Thread thread;
    }
}
