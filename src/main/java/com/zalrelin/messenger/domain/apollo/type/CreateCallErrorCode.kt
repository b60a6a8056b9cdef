/*
 * Maps the raw strings of the CreateCallErrorCode schema enum to Kotlin constants, with UNKNOWN__
 * taking any value this client does not list.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class CreateCallErrorCode(val rawValue: String) {
  CALLING_NOT_ALLOWED("CALLING_NOT_ALLOWED"),
  INVALID_RECIPIENT("INVALID_RECIPIENT"),
  INVALID_INPUT("INVALID_INPUT"),
  NO_ORIGINATING_PHONE_NUMBER("NO_ORIGINATING_PHONE_NUMBER"),
  DESTINATION_BLOCKED("DESTINATION_BLOCKED"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the five real codes, leaving out UNKNOWN__.
     */
    val type: EnumType = EnumType("CreateCallErrorCode", listOf(
      CALLING_NOT_ALLOWED.rawValue, INVALID_RECIPIENT.rawValue, INVALID_INPUT.rawValue,
        NO_ORIGINATING_PHONE_NUMBER.rawValue, DESTINATION_BLOCKED.rawValue))

    fun knownValues(): Array<CreateCallErrorCode> = arrayOf(
        CreateCallErrorCode.CALLING_NOT_ALLOWED,
        CreateCallErrorCode.INVALID_RECIPIENT,
        CreateCallErrorCode.INVALID_INPUT,
        CreateCallErrorCode.NO_ORIGINATING_PHONE_NUMBER,
        CreateCallErrorCode.DESTINATION_BLOCKED,
    )

    /**
     * Matching is exact and case-sensitive over values(), which includes UNKNOWN__, so "BUSY" and
     * "invalid_input" both return UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String): CreateCallErrorCode = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
