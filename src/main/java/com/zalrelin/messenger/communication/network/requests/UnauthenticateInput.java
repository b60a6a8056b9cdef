/*
 * Carries the token for an unauthenticate request.
 */
package com.zalrelin.messenger.communication.network.requests;

public class UnauthenticateInput {
    public final String token;

    public UnauthenticateInput(String token) {
        this.token = token;
    }
}
