/*
 * Request payload carrying one account invite client ID in a private final field with no getter.
 */
package com.zalrelin.messenger.communication.network.requests;

public class AssociatePatientWithPracticeInput {
    private final String accountInviteClientID;

    public AssociatePatientWithPracticeInput(String accountInviteClientID) {
        this.accountInviteClientID = accountInviteClientID;
    }
}
