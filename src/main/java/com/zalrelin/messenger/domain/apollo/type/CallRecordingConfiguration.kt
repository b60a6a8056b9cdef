/*
 * Maps raw recording-setting strings to one of four scopes, from NONE to ALL_CALLS. Unmatched
 * strings fall back to UNKNOWN__.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class CallRecordingConfiguration(
  val rawValue: String,
) {
  NONE(
    rawValue = "NONE",
  ),
  INBOUND_CALLS_ONLY(
    rawValue = "INBOUND_CALLS_ONLY",
  ),
  OUTBOUND_CALLS_ONLY(
    rawValue = "OUTBOUND_CALLS_ONLY",
  ),
  ALL_CALLS(
    rawValue = "ALL_CALLS",
  ),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(
    rawValue = "UNKNOWN__",
  );

  companion object {
    /**
     * Holds the four schema names, without UNKNOWN__, matching knownValues below.
     */
    val type: EnumType = EnumType("CallRecordingConfiguration", listOf("NONE", "INBOUND_CALLS_ONLY",
        "OUTBOUND_CALLS_ONLY", "ALL_CALLS"))

    fun knownValues(): Array<CallRecordingConfiguration> = arrayOf(
      NONE,
      INBOUND_CALLS_ONLY,
      OUTBOUND_CALLS_ONLY,
      ALL_CALLS,
    )

    /**
     * Exact, case-sensitive match, so "all_calls" yields UNKNOWN__ rather than ALL_CALLS.
     */
    fun safeValueOf(rawValue: String): CallRecordingConfiguration = values().find { it.rawValue == rawValue
        } ?: UNKNOWN__
  }
}
