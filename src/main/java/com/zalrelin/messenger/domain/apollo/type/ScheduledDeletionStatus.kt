/*
 * Maps raw status strings to enum constants and falls back to UNKNOWN__ for any string outside the
 * declared set.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class ScheduledDeletionStatus(
  val rawValue: String
) {
  COMPLETED("COMPLETED"),
  PENDING("PENDING"),
  IN_PROGRESS("IN_PROGRESS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is left out here and in knownValues, so both list only the three real statuses.
     */
    val type: EnumType = EnumType("ScheduledDeletionStatus", listOf(
        COMPLETED.rawValue,
        PENDING.rawValue,
        IN_PROGRESS.rawValue
    ))

    fun knownValues(): Array<ScheduledDeletionStatus> = arrayOf(
        COMPLETED,
        PENDING,
        IN_PROGRESS
    )

    /**
     * An unlisted raw value such as "FAILED" matches no constant and yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ScheduledDeletionStatus = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
