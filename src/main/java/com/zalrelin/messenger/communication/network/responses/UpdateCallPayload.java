/*
 * Maps the updateCall GraphQL response, whose result carries the call and an UpdateCallErrorCode.
 */
package com.zalrelin.messenger.communication.network.responses;

public class UpdateCallPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public UpdateCallResponse updateCall;
    }

    public static class UpdateCallResponse extends GraphQlResponse {
        public Call call;
        public UpdateCallErrorCode errorCode;
    }
}
