/*
 * Response shape for a request that returns an attribution result and an invite result together,
 * reusing the invite response type from AssociateInvitePayload.
 */
package com.zalrelin.messenger.communication.network.responses;

public class AssociateAttributionInvitePayload extends GraphQlPayload {

    public Data data;

    public static class Data {
        public AssociateAttributionResponse associateAttribution;
        public AssociateInvitePayload.AssociateInvitePayloadResponse associateInvite;
    }

    public static class AssociateAttributionResponse extends GraphQlResponse {
        public String errorCode;
    }

}
