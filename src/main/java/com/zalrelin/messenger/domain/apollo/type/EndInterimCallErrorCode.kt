/*
 * Turns raw error code strings into enum constants: safeValueOf falls back to UNKNOWN__, while
 * type and knownValues list only the five codes besides UNKNOWN__.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class EndInterimCallErrorCode(
  val rawValue: String,
) {
  CALLEE_NOT_ACTIVE("CALLEE_NOT_ACTIVE"),
  CALLER_NOT_ACTIVE("CALLER_NOT_ACTIVE"),
  NOT_INITIATED("NOT_INITIATED"),
  NOT_ALLOWED("NOT_ALLOWED"),
  CALL_NOT_ACTIVE("CALL_NOT_ACTIVE"),
  /**
   * Absent from type and knownValues, so those lists stay at five entries.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType =
        EnumType(
          "EndInterimCallErrorCode",
          listOf(
            "CALLEE_NOT_ACTIVE",
            "CALLER_NOT_ACTIVE",
            "NOT_INITIATED",
            "NOT_ALLOWED",
            "CALL_NOT_ACTIVE",
          ),
      )

    fun knownValues(): Array<EndInterimCallErrorCode> = arrayOf(
        CALLEE_NOT_ACTIVE,
        CALLER_NOT_ACTIVE,
        NOT_INITIATED,
        NOT_ALLOWED,
        CALL_NOT_ACTIVE,
      )

    /**
     * Exact, case-sensitive match over all constants: "not_allowed" gives UNKNOWN__, as does any
     * unmatched string.
     */
    fun safeValueOf(rawValue: String): EndInterimCallErrorCode {
      val knownValue = EndInterimCallErrorCode.values().firstOrNull { it.rawValue == rawValue }
      return knownValue ?: UNKNOWN__
    }
  }
}
