/*
 * Lists the seven reasons porting a phone number in may be disallowed, including UNKNOWN.
 */
package com.zalrelin.messenger.communication.network.responses

enum class DisallowPortInPhoneNumberReason {
    NOT_ADMIN,
    PLAN_SUBSCRIPTION_REQUIRED,
    PHONE_REGISTRATION_REQUIRED,
    PHONE_REGISTRATION_STATUS,
    PLAN_LIMIT_REACHED,
    SOLE_PROPRIETOR_LIMIT_REACHED,
    UNKNOWN
}
