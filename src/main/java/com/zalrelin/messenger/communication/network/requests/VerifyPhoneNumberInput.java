package com.zalrelin.messenger.communication.network.requests;

/**
 * Request body for phone verification, optionally tied to an account invite client ID.
 */
public class VerifyPhoneNumberInput {
    public final String phoneNumber;
    public final String accountInviteClientID;

    public VerifyPhoneNumberInput(String phoneNumber, String accountInviteClientID) {
        this.phoneNumber = phoneNumber;
        this.accountInviteClientID = accountInviteClientID;
    }
}
