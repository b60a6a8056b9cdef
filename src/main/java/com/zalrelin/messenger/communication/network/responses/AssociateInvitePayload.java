/*
 * Response shape for associating an invite: whether phone verification is needed and its text, key
 * and value pairs, the invite type and the confirmation screen content. getGraphQlResponse exposes
 * the invite result to the base payload, or null when data is absent.
 */
package com.zalrelin.messenger.communication.network.responses;

import com.zalrelin.messenger.domain.apollo.type.InviteType;

import java.util.List;

public class AssociateInvitePayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public AssociateInvitePayloadResponse associateInvite;
    }

    public static class AssociateInvitePayloadResponse extends GraphQlResponse {
        public AssociateInviteErrorCode errorCode;
        public boolean verifyPhoneNumber;
        public String phoneNumberVerificationText;
        public List<InviteValue> values;
        public InviteType inviteType;
        public AssociateInviteConfirmationScreen confirmationScreen;
    }

    @Override
    public GraphQlResponse getGraphQlResponse() {
        if (data == null) {
            return null;
        }

        return data.associateInvite;
    }

    /**
     * One key and value pair from the invite; nothing here checks that keys are unique.
     */
    public static class InviteValue {
        public String key;
        public String value;
    }
}
