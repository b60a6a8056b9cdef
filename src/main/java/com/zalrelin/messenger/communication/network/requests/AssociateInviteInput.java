/*
 * Immutable request payload with a token and an account invite client ID, both public final
 * strings.
 */
package com.zalrelin.messenger.communication.network.requests;

public class AssociateInviteInput {
    public final String token;
    public final String accountInviteClientID;

    public AssociateInviteInput(String token, String accountInviteClientID) {
        this.token = token;
        this.accountInviteClientID = accountInviteClientID;
    }
}
