/*
 * Maps this operation's server error codes onto an enum whose one listed value is PLACEHOLDER,
 * with UNKNOWN__ as the fallback for anything else.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class UpdateNormeMexGroupScheduleErrorCode(
  public val rawValue: String,
) {
  PLACEHOLDER("PLACEHOLDER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "UpdateNormeMexGroupScheduleErrorCode",
        values = listOf("PLACEHOLDER")
    )

    fun knownValues(): Array<UpdateNormeMexGroupScheduleErrorCode> = arrayOf(
        PLACEHOLDER
    )

    /**
     * Looks up by rawValue across all constants: "PLACEHOLDER" maps to its own constant, and any
     * other string, such as "NOT_FOUND", maps to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): UpdateNormeMexGroupScheduleErrorCode =
        UpdateNormeMexGroupScheduleErrorCode.values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
