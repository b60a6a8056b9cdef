/*
 * Which contact details are required to create a secure conversation.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum SecureConversationCreationRequirement {
    PHONE_REQUIRED,
    EMAIL_REQUIRED,
    PHONE_AND_EMAIL_REQUIRED,
    PHONE_OR_EMAIL_REQUIRED,
}
