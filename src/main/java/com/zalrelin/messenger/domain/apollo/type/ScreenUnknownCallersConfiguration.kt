/*
 * Maps raw caller-screening setting strings to NONE, HIGH_RISK or ALL, with UNKNOWN__ as the
 * fallback.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class ScreenUnknownCallersConfiguration(
  val rawValue: String
) {
  NONE("NONE"),
  HIGH_RISK("HIGH_RISK"),
  ALL("ALL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Both this EnumType and knownValues leave out UNKNOWN__, so they list only the three real
     * settings.
     */
    val type: EnumType = EnumType("ScreenUnknownCallersConfiguration", listOf(
        NONE.rawValue,
        HIGH_RISK.rawValue,
        ALL.rawValue
    ))

    fun knownValues(): Array<ScreenUnknownCallersConfiguration> = arrayOf(
        NONE,
        HIGH_RISK,
        ALL
    )

    /**
     * The search scans every constant, so the raw string "UNKNOWN__" also resolves to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ScreenUnknownCallersConfiguration =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
