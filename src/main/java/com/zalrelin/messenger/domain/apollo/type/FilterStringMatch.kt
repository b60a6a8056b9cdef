/*
 * Enumerates the string-match modes EQUALS, CONTAINS, STARTS_WITH and EXISTS by raw string, with
 * UNKNOWN__ absorbing any string outside this set.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class FilterStringMatch(val rawValue: String) {
  EQUALS("EQUALS"),
  CONTAINS("CONTAINS"),
  STARTS_WITH("STARTS_WITH"),
  EXISTS("EXISTS"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "FilterStringMatch",
      listOf("EQUALS", "CONTAINS", "STARTS_WITH", "EXISTS")
    )

    /**
     * Returns only the four listed modes, so callers that offer choices never see UNKNOWN__.
     */
    fun knownValues(): Array<FilterStringMatch> = arrayOf(
        EQUALS,
        CONTAINS,
        STARTS_WITH,
        EXISTS)

    /**
     * For example, "EXISTS" gives EXISTS, while "exists" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): FilterStringMatch = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
