/*
 * Maps dark mode raw strings to enum constants, and UNKNOWN__ takes any string that the schema
 * list does not name.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class DarkModePreference(val rawValue: String) {
  SYSTEM("SYSTEM"),
  ON("ON"),
  OFF("OFF"),
  /**
   * An enum value used to represent values not present in the schema
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("DarkModePreference", listOf("SYSTEM", "ON", "OFF"))

    fun knownValues(): Array<DarkModePreference> {
      return arrayOf(DarkModePreference.SYSTEM, DarkModePreference.ON, DarkModePreference.OFF)
    }

    /**
     * Linear search over values(); "ON" returns ON, while "on" or "DIM" returns UNKNOWN__ because
     * the match is case-sensitive.
     */
    fun safeValueOf(rawValue: String): DarkModePreference {
      val values = values()
      return values.firstOrNull {
        it.rawValue == rawValue
      } ?: DarkModePreference.UNKNOWN__
    }
  }
}
