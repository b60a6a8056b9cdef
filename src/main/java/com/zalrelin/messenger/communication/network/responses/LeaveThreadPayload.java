package com.zalrelin.messenger.communication.network.responses;

/**
 * Response of the leaveThread mutation; it succeeds when its payload says so.
 */
public class LeaveThreadPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public LeaveThreadResponse leaveThread;
    }

    public static class LeaveThreadResponse extends GraphQlResponse {
        public String errorCode;
    }

    @Override
    public GraphQlResponse getGraphQlResponse() {
        return data != null ? data.leaveThread : null;
    }
}
