/*
 * Maps raw error code strings for thread assignment updates; PLACEHOLDER is the only listed value.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class UpdateThreadAssignmentsErrorCode private constructor(
  val rawValue: String,
) {
  PLACEHOLDER("PLACEHOLDER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun knownValues(): Array<UpdateThreadAssignmentsErrorCode> = arrayOf(
        PLACEHOLDER
    )

    val type: EnumType = EnumType("UpdateThreadAssignmentsErrorCode", listOf("PLACEHOLDER"))

    /**
     * Any string other than "PLACEHOLDER" or "UNKNOWN__" falls back to UNKNOWN__ rather than
     * throwing.
     */
    fun safeValueOf(rawValue: String): UpdateThreadAssignmentsErrorCode = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
