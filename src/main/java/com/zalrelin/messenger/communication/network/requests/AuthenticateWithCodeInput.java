/*
 * Immutable request payload pairing a code and a token with the requested token duration, all set
 * in the constructor.
 */
package com.zalrelin.messenger.communication.network.requests;

public class AuthenticateWithCodeInput {

    public final String code;
    public final String token;
    public final TokenDurationEnum duration;

    public AuthenticateWithCodeInput(String code, String token, TokenDurationEnum duration) {
        this.code = code;
        this.token = token;
        this.duration = duration;
    }
}
