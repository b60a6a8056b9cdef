/*
 * Lists the error codes that the existing-patient invite can return, each keyed by its GraphQL
 * string. type and knownValues name the same six codes in the same order. UNKNOWN__ stands apart
 * as the fallback that safeValueOf returns for any string that no constant matches.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class SendExistingPatientInviteErrorCode(
    val rawValue: String,
) {
    EMAIL_OR_PHONE_REQUIRED("EMAIL_OR_PHONE_REQUIRED"),
    INVALID_EMAIL_CONTACT_ID("INVALID_EMAIL_CONTACT_ID"),
    INVALID_PHONE_CONTACT_ID("INVALID_PHONE_CONTACT_ID"),
    PHONE_NUMBER_NOT_FOUND("PHONE_NUMBER_NOT_FOUND"),
    INVALID_ARGUMENT("INVALID_ARGUMENT"),
    EMAIL_NOT_FOUND("EMAIL_NOT_FOUND"),
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType(
            name = "SendExistingPatientInviteErrorCode",
            values = listOf("EMAIL_OR_PHONE_REQUIRED", "INVALID_EMAIL_CONTACT_ID", "INVALID_PHONE_CONTACT_ID", "PHONE_NUMBER_NOT_FOUND", "INVALID_ARGUMENT", "EMAIL_NOT_FOUND")
        )

        fun knownValues(): Array<SendExistingPatientInviteErrorCode> = arrayOf(
            EMAIL_OR_PHONE_REQUIRED,
            INVALID_EMAIL_CONTACT_ID,
            INVALID_PHONE_CONTACT_ID,
            PHONE_NUMBER_NOT_FOUND,
            INVALID_ARGUMENT,
            EMAIL_NOT_FOUND,
        )

        /**
         * values() includes UNKNOWN__, so the string "UNKNOWN__" maps to it too, while
         * "EMAIL_NOT_FOUND" maps to EMAIL_NOT_FOUND.
         */
        fun safeValueOf(rawValue: String): SendExistingPatientInviteErrorCode = SendExistingPatientInviteErrorCode.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
