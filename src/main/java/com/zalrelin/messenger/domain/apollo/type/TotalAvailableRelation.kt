/*
 * Holds the schema values EQ and GTE as constants; knownValues and the schema type both leave out
 * the UNKNOWN__ fallback.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class TotalAvailableRelation(val rawValue: String) {
  EQ("EQ"),
  GTE("GTE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("TotalAvailableRelation", listOf("EQ", "GTE"))

    fun knownValues(): Array<TotalAvailableRelation> = arrayOf(
      EQ,
      GTE,
    )

    /**
     * Any unlisted raw string, such as "LTE", returns UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): TotalAvailableRelation = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
