package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class RalriRoEntrySoftphoneType(val rawValue: String) {
  ANDROID("ANDROID"),
  IOS("IOS"),
  WEB("WEB"),
  /**
   * Returned by safeValueOf for a raw value this client does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("RalriRoEntrySoftphoneType", listOf("ANDROID", "IOS", "WEB"))

    /**
     * All known values, without UNKNOWN__.
     */
    fun knownValues(): Array<RalriRoEntrySoftphoneType> = arrayOf(ANDROID, IOS, WEB)

    /**
     * Exact lookup by raw value; an unknown value gives UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): RalriRoEntrySoftphoneType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
