/*
 * Enumerates gender values by raw string, with UNKNOWN__ for strings that match no constant.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class Gender(val rawValue: String) {
  FEMALE("FEMALE"),
  MALE("MALE"),
  OTHER("OTHER"),
  /**
   * UNKNOWN is a real schema value, listed in type and knownValues, and is distinct from
   * UNKNOWN__.
   */
  UNKNOWN("UNKNOWN"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "Gender",
      listOf("FEMALE", "MALE", "OTHER", "UNKNOWN")
    )

    fun knownValues(): Array<Gender> = arrayOf(
        FEMALE,
        MALE,
        OTHER,
        UNKNOWN)

    /**
     * Returns UNKNOWN__ only for unmatched strings or the literal "UNKNOWN__", while "UNKNOWN"
     * maps to UNKNOWN.
     */
    fun safeValueOf(rawValue: String): Gender = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
