/*
 * Immutable login request payload: email, password, token duration and a boxed callWithCode flag
 * that may be null, all set once in the constructor.
 */
package com.zalrelin.messenger.communication.network.requests;

public class AuthenticateInput {
    public final String email;
    public final String password;
    public final TokenDurationEnum duration;
    public final Boolean callWithCode;

    public AuthenticateInput(String email, String password, TokenDurationEnum duration, Boolean callWithCode) {
        this.email = email;
        this.password = password;
        this.duration = duration;
        this.callWithCode = callWithCode;
    }
}
