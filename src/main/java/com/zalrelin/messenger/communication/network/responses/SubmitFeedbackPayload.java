/*
 * getGraphQlResponse unwraps the mutation's result from the response data, giving null when data
 * is absent.
 */
package com.zalrelin.messenger.communication.network.responses;

/**
 * Payload for the submitFeedback mutation.
 */
public class SubmitFeedbackPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public GraphQlResponse submitFeedback;
    }

    @Override
    public GraphQlResponse getGraphQlResponse() {
        return data == null ? null : data.submitFeedback;
    }
}
