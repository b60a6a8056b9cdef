/*
 * Maps error-code strings to enum constants. UNKNOWN__ absorbs any string that matches no
 * constant's rawValue, so unexpected codes never throw.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class AddEndpointToEntityErrorCode(val rawValue: String) {
  NOT_FOUND("NOT_FOUND"),
  INVALID_INPUT("INVALID_INPUT"),
  /**
   * Fallback returned by safeValueOf for raw values this version does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The EnumType lists only the two real codes. UNKNOWN__ is left out of it, as it is from
     * knownValues.
     */
    val type: EnumType = EnumType("AddEndpointToEntityErrorCode", listOf(
        "NOT_FOUND",
        "INVALID_INPUT"
    ))

    fun knownValues(): Array<AddEndpointToEntityErrorCode> = arrayOf(
        NOT_FOUND,
        INVALID_INPUT
    )

    /**
     * The search is a case-sensitive equality check over values(): "NOT_FOUND" yields NOT_FOUND,
     * while "not_found" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AddEndpointToEntityErrorCode = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
