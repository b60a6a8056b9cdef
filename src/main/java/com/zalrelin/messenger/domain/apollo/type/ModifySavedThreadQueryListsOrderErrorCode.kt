/*
 * Decodes error codes for reordering saved thread query lists; strings other than NOT_FOUND and
 * INVALID_INPUT become UNKNOWN__ rather than causing an exception.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class ModifySavedThreadQueryListsOrderErrorCode(val rawValue: String) {
  NOT_FOUND("NOT_FOUND"),
  INVALID_INPUT("INVALID_INPUT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ModifySavedThreadQueryListsOrderErrorCode", listOf("NOT_FOUND",
        "INVALID_INPUT"))

    /**
     * The first rawValue match wins, and because each raw value is distinct, the order of entries
     * does not change the result.
     */
    fun safeValueOf(rawValue: String): ModifySavedThreadQueryListsOrderErrorCode =
        entries.firstOrNull {
        it.rawValue == rawValue
    } ?: UNKNOWN__

    fun knownValues(): Array<ModifySavedThreadQueryListsOrderErrorCode> = arrayOf(NOT_FOUND,
        INVALID_INPUT)
  }
}
