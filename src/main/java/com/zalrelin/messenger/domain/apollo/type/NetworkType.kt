package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class NetworkType(val rawValue: String) {
  UNKNOWN("UNKNOWN"),
  CELLULAR("CELLULAR"),
  WIFI("WIFI"),
  /**
   * Returned by safeValueOf for a raw value this client does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("NetworkType", listOf("UNKNOWN", "CELLULAR", "WIFI"))

    /**
     * All known values, without UNKNOWN__.
     */
    fun knownValues(): Array<NetworkType> = arrayOf(UNKNOWN, CELLULAR, WIFI)

    /**
     * Exact lookup by raw value; an unknown value gives UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): NetworkType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
