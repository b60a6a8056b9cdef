/*
 * Enumerates two authentication failure reasons, one for the email and one for the password.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum AuthenticateFailureReason {
    INVALID_EMAIL,
    INVALID_PASSWORD
}
