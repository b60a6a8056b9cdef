/*
 * Wraps a GraphQL response whose data carries a single organization.
 */
package com.zalrelin.messenger.communication.network.responses;

public class VisitCategoriesPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public Organization organization;
    }
}
