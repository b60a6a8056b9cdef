package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class DayOfWeek(val rawValue: String) {
  MONDAY("MONDAY"),
  TUESDAY("TUESDAY"),
  WEDNESDAY("WEDNESDAY"),
  THURSDAY("THURSDAY"),
  FRIDAY("FRIDAY"),
  SATURDAY("SATURDAY"),
  SUNDAY("SUNDAY"),
  /**
   * Returned by safeValueOf for a raw value this client does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("DayOfWeek", listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"))

    /**
     * All known values, without UNKNOWN__.
     */
    fun knownValues(): Array<DayOfWeek> = arrayOf(MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY)

    /**
     * Exact lookup by raw value; an unknown value gives UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): DayOfWeek = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
