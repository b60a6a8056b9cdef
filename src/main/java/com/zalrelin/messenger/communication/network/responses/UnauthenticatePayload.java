/*
 * Maps the unauthenticate GraphQL response, whose result holds only a voice access token string.
 */
package com.zalrelin.messenger.communication.network.responses;

public class UnauthenticatePayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public UnauthenticateResponse unauthenticate;
    }

    public static class UnauthenticateResponse {
        public String twilioVoiceAccessToken;
    }
}
