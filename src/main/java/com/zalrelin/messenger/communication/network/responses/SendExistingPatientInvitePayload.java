/*
 * Wraps the sendExistingPatientInvite result, a GraphQlResponse subclass that adds an error code
 * held as a string rather than an enum.
 */
package com.zalrelin.messenger.communication.network.responses;

public class SendExistingPatientInvitePayload extends GraphQlPayload {
    private Data data;

    public static class Data {
        public SendExistingPatientInvitePayloadResponse sendExistingPatientInvite;
    }

    public static class SendExistingPatientInvitePayloadResponse extends GraphQlResponse {
        public String errorCode;
    }
}
