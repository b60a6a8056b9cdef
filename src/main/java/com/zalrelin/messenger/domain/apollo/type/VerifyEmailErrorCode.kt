/*
 * Maps raw error code strings to enum constants, keeping UNKNOWN__ as a fallback that both the
 * EnumType list and knownValues leave out.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class VerifyEmailErrorCode(
  val rawValue: String
) {
  INVALID_EMAIL("INVALID_EMAIL"),
  VERIFICATION_EXPIRED("VERIFICATION_EXPIRED"),
  EMAIL_IN_USE("EMAIL_IN_USE"),
  INVITE_EMAIL_MISMATCH("INVITE_EMAIL_MISMATCH"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "VerifyEmailErrorCode",
      listOf("INVALID_EMAIL", "VERIFICATION_EXPIRED", "EMAIL_IN_USE",
          "INVITE_EMAIL_MISMATCH")
    )

    fun knownValues(): Array<VerifyEmailErrorCode> = arrayOf(
      INVALID_EMAIL,
      VERIFICATION_EXPIRED,
      EMAIL_IN_USE,
      INVITE_EMAIL_MISMATCH,
    )

    /**
     * Searches every constant linearly, so an unmatched string such as "EXPIRED" yields UNKNOWN__
     * instead of throwing.
     */
    fun safeValueOf(rawValue: String): VerifyEmailErrorCode =
        values().find{ it.rawValue == rawValue } ?: UNKNOWN__
  }
}
