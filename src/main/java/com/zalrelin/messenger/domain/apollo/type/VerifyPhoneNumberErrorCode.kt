/*
 * Lists the error codes a phone-number verification can report as Kotlin constants holding their
 * server strings, with UNKNOWN__ absorbing any code the client does not recognise.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class VerifyPhoneNumberErrorCode(val rawValue: String) {
  INVITE_PHONE_MISMATCH("INVITE_PHONE_MISMATCH"),
  ACCOUNT_ALREADY_EXISTS("ACCOUNT_ALREADY_EXISTS"),
  VERIFICATION_EXPIRED("VERIFICATION_EXPIRED"),
  ACCOUNT_CREATION_DISABLED("ACCOUNT_CREATION_DISABLED"),
  INVALID_PHONE_NUMBER("INVALID_PHONE_NUMBER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("VerifyPhoneNumberErrorCode", listOf("INVITE_PHONE_MISMATCH",
        "ACCOUNT_ALREADY_EXISTS", "VERIFICATION_EXPIRED", "ACCOUNT_CREATION_DISABLED",
        "INVALID_PHONE_NUMBER"))

    /**
     * Excludes UNKNOWN__, matching the names registered in type above.
     */
    fun knownValues(): Array<VerifyPhoneNumberErrorCode> = arrayOf(
        INVITE_PHONE_MISMATCH,
        ACCOUNT_ALREADY_EXISTS,
        VERIFICATION_EXPIRED,
        ACCOUNT_CREATION_DISABLED,
        INVALID_PHONE_NUMBER,
    )

    /**
     * Matching is exact and case-sensitive, so "invalid_phone_number" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): VerifyPhoneNumberErrorCode = values().firstOrNull { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
