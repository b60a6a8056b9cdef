/*
 * Response shape for linking a patient to a practice, which returns the organization and account;
 * getGraphQlResponse hands the result to the base payload, or null when data is missing.
 */
package com.zalrelin.messenger.communication.network.responses;

public class AssociatePatientWithPracticePayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public AssociatePatientWithPracticeResponse associatePatientWithPractice;
    }

    public static class AssociatePatientWithPracticeResponse extends GraphQlResponse {
        public AssociatePatientWithPracticeErrorCode errorCode;
        public Organization organization;
        public Account account;
    }

    /**
     * The one code means the account invite client ID was not accepted.
     */
    public enum AssociatePatientWithPracticeErrorCode {
        INVALID_ACCOUNT_INVITE_CLIENT_ID
    }

    @Override
    public GraphQlResponse getGraphQlResponse() {
        return data != null ? data.associatePatientWithPractice : null;
    }
}
