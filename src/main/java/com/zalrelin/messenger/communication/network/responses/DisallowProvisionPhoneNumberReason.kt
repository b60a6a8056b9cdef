/*
 * Lists the reasons provisioning a phone number may be disallowed, including UNKNOWN.
 */
package com.zalrelin.messenger.communication.network.responses

enum class DisallowProvisionPhoneNumberReason {
    NOT_ADMIN,
    PLAN_LIMIT_REACHED,
    SOLE_PROPRIETOR_LIMIT_REACHED,
    PHONE_REGISTRATION_REQUIRED,
    UNKNOWN,
    NO_SUBSCRIPTION
}
