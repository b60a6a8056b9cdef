/*
 * Enumerates the list-match modes ALL, ANY and NONE by raw string, with UNKNOWN__ as the fallback.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class FilterListMatch(val rawValue: String) {
  ALL("ALL"),
  ANY("ANY"),
  NONE("NONE"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "FilterListMatch",
      listOf("ALL", "ANY", "NONE")
    )

    fun knownValues(): Array<FilterListMatch> = arrayOf(
        ALL,
        ANY,
        NONE)

    /**
     * The match is exact and case-sensitive, so "any" yields UNKNOWN__ rather than ANY.
     */
    fun safeValueOf(rawValue: String): FilterListMatch = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
