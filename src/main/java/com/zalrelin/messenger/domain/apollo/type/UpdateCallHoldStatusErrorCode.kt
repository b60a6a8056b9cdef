/*
 * Turns the server's raw strings for call-hold errors into enum constants; UNKNOWN__ takes any
 * unmatched string, and both the EnumType and knownValues() leave it out.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * Possible response codes for updating call hold status.
 */
enum class UpdateCallHoldStatusErrorCode(val rawValue: String) {
  CALL_NOT_ACTIVE("CALL_NOT_ACTIVE"),
  NOT_ALLOWED("NOT_ALLOWED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type = EnumType(
      "UpdateCallHoldStatusErrorCode",
      listOf(
        "CALL_NOT_ACTIVE",
        "NOT_ALLOWED"
      )
    )

    fun knownValues(): Array<UpdateCallHoldStatusErrorCode> {
      return arrayOf(
        CALL_NOT_ACTIVE,
        NOT_ALLOWED,
      )
    }

    fun safeValueOf(rawValue: String): UpdateCallHoldStatusErrorCode {
      // Any unmatched string, e.g. "BUSY", falls back to UNKNOWN__ instead of throwing, as valueOf
      // would.
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
