/*
 * Turns raw error code strings for contact list ordering into enum constants, keeping UNKNOWN__
 * for anything else.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class ModifyContactListsOrderErrorCode(val rawValue: String) {
  INVALID_INPUT("INVALID_INPUT"),
  NOT_FOUND("NOT_FOUND"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ModifyContactListsOrderErrorCode",
        listOf("INVALID_INPUT", "NOT_FOUND"))

    /**
     * Returns only the codes named in type, leaving out UNKNOWN__.
     */
    fun knownValues(): Array<ModifyContactListsOrderErrorCode> = arrayOf(
        INVALID_INPUT,
        NOT_FOUND,
    )

    // Unrecognized raw values map to UNKNOWN__
    fun safeValueOf(rawValue: String): ModifyContactListsOrderErrorCode = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
