/*
 * Error codes an email verification reply can carry; they have no attached message.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum VerifyEmailErrorCode {
    INVALID_EMAIL,
    INVITE_REQUIRED
}
