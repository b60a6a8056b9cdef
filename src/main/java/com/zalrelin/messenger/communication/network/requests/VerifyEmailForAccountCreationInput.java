/*
 * Holds the request body for verifying an email during account creation, identified only by the
 * account invite client ID.
 */
package com.zalrelin.messenger.communication.network.requests;

public class VerifyEmailForAccountCreationInput {
  public final String accountInviteClientID;

  public VerifyEmailForAccountCreationInput(String accountInviteClientID) {
    this.accountInviteClientID = accountInviteClientID;
  }
}
