/*
 * Holds the create-lead reply, with the new uuid and error code on top of GraphQlResponse. It
 * keeps the base success and message logic unchanged.
 */
package com.zalrelin.messenger.communication.network.responses;

public class CreateLeadPayload extends GraphQlPayload {

    public static class CreateLeadPayloadResponse extends GraphQlResponse {
        public String uuid;
        public CreateLeadErrorCode errorCode;
    }

    public static class Data {
        public CreateLeadPayloadResponse createLead;
    }

    public Data data;
}
