package com.zalrelin.messenger.communication.network.responses;

/**
 * Response of the organization profile query.
 */
public class OrganizationPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public Organization organization;
    }
}
