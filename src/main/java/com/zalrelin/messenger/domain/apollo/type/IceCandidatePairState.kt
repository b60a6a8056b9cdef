/*
 * Maps the states of an ICE candidate pair to enum constants keyed by their raw strings, with
 * UNKNOWN__ as the fallback for any other string.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * Contains the state of an ICE candidate pair.
 */
enum class IceCandidatePairState(
  val rawValue: String
) {
  STATE_FROZEN("STATE_FROZEN"),
  STATE_WAITING("STATE_WAITING"),
  STATE_IN_PROGRESS("STATE_IN_PROGRESS"),
  STATE_FAILED("STATE_FAILED"),
  STATE_CANCELED("STATE_CANCELED"),
  STATE_UNKNOWN("STATE_UNKNOWN"),
  STATE_SUCCEEDED("STATE_SUCCEEDED"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Holds the same seven names as knownValues, and both leave out UNKNOWN__.
     */
    val type: EnumType = EnumType("IceCandidatePairState", listOf("STATE_FROZEN", "STATE_WAITING", "STATE_IN_PROGRESS", "STATE_FAILED",
        "STATE_CANCELED", "STATE_UNKNOWN", "STATE_SUCCEEDED"))

    fun knownValues(): Array<IceCandidatePairState> = arrayOf(STATE_FROZEN, STATE_WAITING, STATE_IN_PROGRESS,
        STATE_FAILED, STATE_CANCELED, STATE_UNKNOWN, STATE_SUCCEEDED)

    /**
     * safeValueOf("STATE_UNKNOWN") returns STATE_UNKNOWN, a listed state, not UNKNOWN__; only a
     * string matching no rawValue falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): IceCandidatePairState = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
