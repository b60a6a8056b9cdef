/*
 * Maps the schema enum ThreadsSearchSortBy to Kotlin constants, with UNKNOWN__ catching any raw
 * string that the schema type does not list.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class ThreadsSearchSortBy(val rawValue: String) {
  RELEVANCE("RELEVANCE"),
  RECENCY("RECENCY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ThreadsSearchSortBy", listOf("RELEVANCE", "RECENCY"))

    fun knownValues(): Array<ThreadsSearchSortBy> = arrayOf(
      RELEVANCE,
      RECENCY,
    )

    /**
     * The match is exact and case-sensitive, so "recency" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ThreadsSearchSortBy = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
