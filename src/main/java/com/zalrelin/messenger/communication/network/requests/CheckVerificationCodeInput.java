/*
 * Holds an immutable request body for checking a verification code: the code, its token and the
 * account invite client ID, set only by the constructor.
 */
package com.zalrelin.messenger.communication.network.requests;

public class CheckVerificationCodeInput {
  public final String code;
  public final String token;
  public final String accountInviteClientID;

  public CheckVerificationCodeInput(String code,
                                    String token,
                                    String accountInviteClientID) {
    this.code = code;
    this.token = token;
    this.accountInviteClientID = accountInviteClientID;
  }
}
