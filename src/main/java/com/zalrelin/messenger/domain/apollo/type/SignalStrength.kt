/*
 * Converts GraphQL signal strength strings into enum constants, and safeValueOf falls back to
 * UNKNOWN__ for any value outside the six known ones.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

@Suppress("EnumEntryName", "KotlinDeprecation")
enum class SignalStrength(val rawValue: String) {
  GOOD("GOOD"),
  GREAT("GREAT"),
  /**
   * UNKNOWN is a value the server can send, distinct from the client-side fallback UNKNOWN__
   * below.
   */
  UNKNOWN("UNKNOWN"),
  NO_SIGNAL("NO_SIGNAL"),
  POOR("POOR"),
  MODERATE("MODERATE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType =
        EnumType("SignalStrength", listOf("GOOD",
        "GREAT",
        "UNKNOWN",
        "NO_SIGNAL",
        "POOR",
        "MODERATE"))
    
    fun knownValues(): Array<SignalStrength> = arrayOf(
      GOOD,
      GREAT,
      UNKNOWN,
      NO_SIGNAL,
      POOR,
      MODERATE,
      )
    
    fun safeValueOf(rawValue: String): SignalStrength = entries.find {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
