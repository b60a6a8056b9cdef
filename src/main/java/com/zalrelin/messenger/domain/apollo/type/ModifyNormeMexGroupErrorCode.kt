/*
 * Turns raw error code strings into enum constants, covering bad input, a missing group and
 * missing authorization, with UNKNOWN__ for anything else.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class ModifyNormeMexGroupErrorCode(val rawValue: String) {
  INVALID_INPUT("INVALID_INPUT"),
  GROUP_NOT_FOUND("GROUP_NOT_FOUND"),
  NOT_AUTHORIZED("NOT_AUTHORIZED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists the three real codes in declaration order, without UNKNOWN__.
     */
    val type: EnumType = EnumType("ModifyNormeMexGroupErrorCode",
        listOf("INVALID_INPUT", "GROUP_NOT_FOUND", "NOT_AUTHORIZED"))

    fun knownValues(): Array<ModifyNormeMexGroupErrorCode> = arrayOf(
        INVALID_INPUT,
        GROUP_NOT_FOUND,
        NOT_AUTHORIZED,
    )

    // Unrecognized raw values map to UNKNOWN__
    fun safeValueOf(rawValue: String): ModifyNormeMexGroupErrorCode =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
