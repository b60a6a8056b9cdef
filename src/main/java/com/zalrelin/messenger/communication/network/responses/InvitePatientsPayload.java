package com.zalrelin.messenger.communication.network.responses;

/**
 * Response of the invitePatients mutation; it succeeds when its payload says so.
 */
public class InvitePatientsPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public InvitePatientsResponse invitePatients;
    }

    public static class InvitePatientsResponse extends GraphQlResponse {
        public String errorCode;
    }

    @Override
    public GraphQlResponse getGraphQlResponse() {
        return data != null ? data.invitePatients : null;
    }
}
