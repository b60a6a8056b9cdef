/*
 * Turns raw create-lead error strings into enum values; INVALID_INPUT is the only declared code.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class CreateLeadErrorCode(
  val rawValue: String,
) {
  INVALID_INPUT("INVALID_INPUT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * UNKNOWN__ is left out of the declared values.
     */
    val type: EnumType = EnumType("CreateLeadErrorCode", listOf("INVALID_INPUT"))

    fun knownValues(): Array<CreateLeadErrorCode> = arrayOf(INVALID_INPUT)

    /**
     * Any other string, such as "invalid_input", falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CreateLeadErrorCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
