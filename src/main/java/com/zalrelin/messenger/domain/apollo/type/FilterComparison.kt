/*
 * Lists the comparison operators an age filter can use, each holding the exact raw string used in
 * GraphQL, with UNKNOWN__ catching anything else.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class FilterComparison(val rawValue: String) {
  LESS_THAN_OR_EQUAL_TO("LESS_THAN_OR_EQUAL_TO"),
  GREATER_THAN("GREATER_THAN"),
  GREATER_THAN_OR_EQUAL_TO("GREATER_THAN_OR_EQUAL_TO"),
  EQUAL("EQUAL"),
  LESS_THAN("LESS_THAN"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Both this descriptor and knownValues leave out UNKNOWN__.
     */
    val type: EnumType = EnumType(
      "FilterComparison",
      listOf("LESS_THAN_OR_EQUAL_TO", "GREATER_THAN", "GREATER_THAN_OR_EQUAL_TO", "EQUAL",
          "LESS_THAN")
    )

    fun knownValues(): Array<FilterComparison> = arrayOf(
        LESS_THAN_OR_EQUAL_TO,
        GREATER_THAN,
        GREATER_THAN_OR_EQUAL_TO,
        EQUAL,
        LESS_THAN)

    /**
     * Searches every constant, UNKNOWN__ included, with an exact, case-sensitive match, so
     * "less_than" falls through to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): FilterComparison = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
