/*
 * Mirrors the GraphQL ThreadConnectionEmptyStateType enum as Kotlin constants, each carrying its
 * schema string in rawValue, with UNKNOWN__ as the fallback for unrecognized values.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class ThreadConnectionEmptyStateType(
    val rawValue: String
) {
  SUPPORT("SUPPORT"),
  ARCHIVED("ARCHIVED"),
  PAGES("PAGES"),
  STARRED("STARRED"),
  FOLLOWING("FOLLOWING"),
  GENERIC("GENERIC"),
  PATIENT("PATIENT"),
  TEAM("TEAM"),
  NOTES("NOTES"),
  CLINICS("CLINICS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists the ten schema values; UNKNOWN__ is left out here and from knownValues, so keep both
     * lists in step when a value is added.
     */
    val type: EnumType = EnumType(
      "ThreadConnectionEmptyStateType",
      listOf("SUPPORT", "ARCHIVED", "PAGES", "STARRED", "FOLLOWING", "GENERIC",
          "PATIENT", "TEAM", "NOTES", "CLINICS")
    )

    fun knownValues(): Array<ThreadConnectionEmptyStateType> = arrayOf(
      SUPPORT,
      ARCHIVED,
      PAGES,
      STARRED,
      FOLLOWING,
      GENERIC,
      PATIENT,
      TEAM,
      NOTES,
      CLINICS
    )

    /**
     * Returns the constant whose rawValue matches exactly, so case matters: "NOTES" gives NOTES,
     * but "notes" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ThreadConnectionEmptyStateType = values().find {
        value -> value.rawValue == rawValue  
    }  ?: UNKNOWN__
  }
}
