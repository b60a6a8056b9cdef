/*
 * Wraps the response whose data carries the list of pending calls.
 */
package com.zalrelin.messenger.communication.network.responses;

import java.util.List;

public class PendingCallPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public List<Call> pendingCalls;
    }
}
