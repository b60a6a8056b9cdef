/*
 * Converts raw deletion-type strings into one of four known enum constants, or UNKNOWN__ for
 * anything else.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class ScheduledDeletionType(
  val rawValue: String
) {
  PATIENT_ACCOUNT("PATIENT_ACCOUNT"),
  PROVIDER_ACCOUNT("PROVIDER_ACCOUNT"),
  ORGANIZATION("ORGANIZATION"),
  TEAM("TEAM"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is omitted here, as in knownValues, so only the four real kinds are listed.
     */
    val type: EnumType = EnumType("ScheduledDeletionType", listOf(
        PATIENT_ACCOUNT.rawValue,
        PROVIDER_ACCOUNT.rawValue,
        ORGANIZATION.rawValue,
        TEAM.rawValue
    ))

    fun knownValues(): Array<ScheduledDeletionType> = arrayOf(
        PATIENT_ACCOUNT,
        PROVIDER_ACCOUNT,
        ORGANIZATION,
        TEAM
    )

    /**
     * Matching is exact and case-sensitive: "team" finds nothing and returns UNKNOWN__, while
     * "TEAM" returns TEAM.
     */
    fun safeValueOf(rawValue: String): ScheduledDeletionType = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
