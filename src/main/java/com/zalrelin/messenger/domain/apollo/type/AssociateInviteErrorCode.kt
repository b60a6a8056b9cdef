/*
 * Converts error codes returned for invite association into enum constants, mapping unrecognised
 * strings to UNKNOWN__ instead of failing.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * Error return codes for `associateInvite`
 */
enum class AssociateInviteErrorCode(
  val rawValue: String,
) {
  /**
   * Invalid invite.
   */
  INVALID_INVITE("INVALID_INVITE"),
  /**
   * Unsupported platform.
   */
  UNSUPPORTED_PLATFORM("UNSUPPORTED_PLATFORM"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "AssociateInviteErrorCode",
      values = listOf(
        "INVALID_INVITE",
        "UNSUPPORTED_PLATFORM",
      )
    )

    /**
     * Excludes UNKNOWN__, so callers iterating this array see only the schema-defined codes.
     */
    fun knownValues(): Array<AssociateInviteErrorCode> = arrayOf(
      INVALID_INVITE,
      UNSUPPORTED_PLATFORM,
    )

    fun safeValueOf(rawValue: String): AssociateInviteErrorCode {
      // values() includes UNKNOWN__, so the literal string "UNKNOWN__" also resolves to that
      // constant.
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
