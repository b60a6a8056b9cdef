/*
 * Maps rate resource error strings to enum constants, falling back to UNKNOWN__ for any string not
 * listed.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class RateResourceErrorCode(
  val rawValue: String,
) {
  INVALID_ARGUMENT("INVALID_ARGUMENT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("RateResourceErrorCode", listOf("INVALID_ARGUMENT"))

    fun knownValues(): Array<RateResourceErrorCode> = arrayOf(RateResourceErrorCode.INVALID_ARGUMENT,
    )

    /**
     * For example, "INVALID_ARGUMENT" maps to INVALID_ARGUMENT, while "OTHER" matches no raw value
     * and yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): RateResourceErrorCode = values().find { it.rawValue == rawValue} ?: UNKNOWN__
  }
}
