package com.zalrelin.messenger.communication.network.requests;

/**
 * Holds the email and uuid of a password reset request.
 */
public class RequestPasswordResetInput {
    public final String email;
    public final String uuid;

    public RequestPasswordResetInput(String email, String uuid) {
        this.email = email;
        this.uuid = uuid;
    }
}
