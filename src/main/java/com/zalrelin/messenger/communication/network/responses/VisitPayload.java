/*
 * Wraps a GraphQL response whose data carries a single visit.
 */
package com.zalrelin.messenger.communication.network.responses;

public class VisitPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public Visit visit;
    }
}
