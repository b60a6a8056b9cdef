package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * The currently supported reasons to disallow a merge call.
 */
enum class DisallowMergeCallReason(
  val rawValue: String,
) {
  PLAN_UPGRADE_REQUIRED("PLAN_UPGRADE_REQUIRED"),
  UNKNOWN("UNKNOWN"),
  /**
   * auto generated pattern to handle unknown future enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType =
        EnumType(
          "DisallowMergeCallReason",
          listOf(
            "PLAN_UPGRADE_REQUIRED",
            "UNKNOWN",
          ),
      )

    /**
     * Lists only values the server can send; UNKNOWN__ is excluded.
     */
    fun knownValues(): Array<DisallowMergeCallReason> = arrayOf(
        PLAN_UPGRADE_REQUIRED,
        UNKNOWN,
      )

    /**
     * Any raw string with no matching case returns UNKNOWN__ instead of throwing, unlike valueOf.
     */
    fun safeValueOf(rawValue: String): DisallowMergeCallReason {
      val knownValue = DisallowMergeCallReason.values().firstOrNull { it.rawValue == rawValue }
      return knownValue ?: UNKNOWN__
    }
  }
}
