package com.zalrelin.messenger.communication.network.requests;

/**
 * Request body for phone verification, optionally tied to an account invite client ID.
 */
public class VerifyPhoneNumberInput {
    public final String phoneNumber;
    public final String accountInviteClientID;
    // True asks for the code by a phone call instead of a text.
    public final Boolean callWithCode;

    public VerifyPhoneNumberInput(String phoneNumber, String accountInviteClientID, Boolean callWithCode) {
        this.phoneNumber = phoneNumber;
        this.accountInviteClientID = accountInviteClientID;
        this.callWithCode = callWithCode;
    }
}
