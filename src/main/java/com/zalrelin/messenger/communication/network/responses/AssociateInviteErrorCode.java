/*
 * Enumerates the associate-invite error codes; its one constant is INVALID_INVITE.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum AssociateInviteErrorCode {
    INVALID_INVITE
}
