/*
 * Payload that returns a single thread item under data.node.
 */
package com.zalrelin.messenger.communication.network.responses;

public class ThreadItemPayload extends GraphQlPayload {
    public ThreadItemPayload.Data data;
    public static class Data {
        public ThreadItem node;
    }
}
