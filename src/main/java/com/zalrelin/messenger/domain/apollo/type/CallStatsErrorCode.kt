/*
 * Maps raw call stats error code strings to enum constants, turning any string it does not
 * recognise into UNKNOWN__ instead of failing.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * An error code for a call stats error type.
 */
enum class CallStatsErrorCode(
  val rawValue: String
) {

  INVALID_ARGUMENT("INVALID_ARGUMENT"),

  /**
   * UNKNOWN__ is left out of type and knownValues, and safeValueOf returns it for any unmatched
   * string.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "CallStatsErrorCode",
        values = listOf("INVALID_ARGUMENT")
    )

    fun knownValues(): Array<CallStatsErrorCode> = arrayOf(
        INVALID_ARGUMENT
    )

    fun safeValueOf(rawValue: String): CallStatsErrorCode {
      values().firstOrNull { it.rawValue == rawValue }?.let { return it }
      return UNKNOWN__
    }
  }
}
