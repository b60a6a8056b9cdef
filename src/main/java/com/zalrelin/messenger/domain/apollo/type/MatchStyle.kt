/*
 * Maps the MatchStyle schema enum to Kotlin; the schema type and knownValues() both leave out the
 * client-side UNKNOWN__ entry.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

@Suppress("unused")
enum class MatchStyle(val rawValue: String) {
  REGULAR("REGULAR"),
  SECONDARY("SECONDARY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("MatchStyle", listOf("REGULAR", "SECONDARY"))
    fun knownValues(): Array<MatchStyle> = arrayOf(REGULAR, SECONDARY)
    // Unrecognised raw values map to UNKNOWN__
    fun safeValueOf(rawValue: String): MatchStyle = values().find { 
      it.rawValue == rawValue
     } ?: UNKNOWN__
  }
}
