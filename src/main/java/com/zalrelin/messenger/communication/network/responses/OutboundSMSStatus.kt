/*
 * Enumerates outbound SMS states: allowed, opted out, or phone registration problems.
 */
package com.zalrelin.messenger.communication.network.responses

enum class OutboundSMSStatus {
    ALLOWED,
    OPTED_OUT,
    PHONE_REGISTRATION_FAILED,
    PHONE_REGISTRATION_INCOMPLETE,
    PHONE_REGISTRATION_PENDING_APPROVAL
}
