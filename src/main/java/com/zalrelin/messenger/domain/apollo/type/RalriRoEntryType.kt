package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class RalriRoEntryType(val rawValue: String) {
  ENTITY("ENTITY"),
  PHONE_NUMBER("PHONE_NUMBER"),
  SOFTPHONE("SOFTPHONE"),
  /**
   * Returned by safeValueOf for a raw value this client does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("RalriRoEntryType", listOf("ENTITY", "PHONE_NUMBER", "SOFTPHONE"))

    /**
     * All known values, without UNKNOWN__.
     */
    fun knownValues(): Array<RalriRoEntryType> = arrayOf(ENTITY, PHONE_NUMBER, SOFTPHONE)

    /**
     * Exact lookup by raw value; an unknown value gives UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): RalriRoEntryType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
