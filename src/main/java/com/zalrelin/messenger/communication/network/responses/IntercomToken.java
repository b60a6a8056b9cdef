package com.zalrelin.messenger.communication.network.responses;

/**
 * The in-app support chat's identity token, handed over with the account at sign-in.
 */
public class IntercomToken {
    public String token;
}
