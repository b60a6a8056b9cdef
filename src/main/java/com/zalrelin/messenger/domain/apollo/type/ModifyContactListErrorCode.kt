/*
 * Turns raw error code strings into enum constants, with UNKNOWN__ as the catch-all outside the
 * declared codes.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class ModifyContactListErrorCode(val rawValue: String) {
  INVALID_INPUT("INVALID_INPUT"),
  NOT_FOUND("NOT_FOUND"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema type lists only the two real codes, so UNKNOWN__ is not part of it.
     */
    val type: EnumType = EnumType("ModifyContactListErrorCode",
        listOf("INVALID_INPUT", "NOT_FOUND"))

    fun knownValues(): Array<ModifyContactListErrorCode> = arrayOf(
        INVALID_INPUT,
        NOT_FOUND,
    )

    // Unrecognized raw values map to UNKNOWN__
    fun safeValueOf(rawValue: String): ModifyContactListErrorCode = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
