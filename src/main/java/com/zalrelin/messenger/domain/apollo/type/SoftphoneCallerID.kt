/*
 * Converts the GraphQL SoftphoneCallerID strings into enum constants, and safeValueOf returns
 * UNKNOWN__ when no raw value matches.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

@Suppress("EnumEntryName", "KotlinDeprecation")
enum class SoftphoneCallerID(val rawValue: String) {
  NO_CALLER_ID("NO_CALLER_ID"),
  REDACTED_NAME("REDACTED_NAME"),
  FULL_NAME("FULL_NAME"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the three server values, leaving out UNKNOWN__ just as knownValues does.
     */
    val type: EnumType =
        EnumType("SoftphoneCallerID",
        listOf("NO_CALLER_ID", "REDACTED_NAME", "FULL_NAME"))
    
    fun knownValues(): Array<SoftphoneCallerID> = arrayOf(
      NO_CALLER_ID,
      REDACTED_NAME,
      FULL_NAME,
      )
    
    fun safeValueOf(rawValue: String): SoftphoneCallerID = entries.find {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
