/*
 * Converts raw strings of the CreateContactListErrorCode schema enum into constants, mapping
 * anything not listed to UNKNOWN__.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class CreateContactListErrorCode(val rawValue: String) {
  INVALID_INPUT("INVALID_INPUT"),
  NOT_FOUND("NOT_FOUND"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("CreateContactListErrorCode", listOf(
      INVALID_INPUT.rawValue, NOT_FOUND.rawValue))

    fun knownValues(): Array<CreateContactListErrorCode> = arrayOf(
        CreateContactListErrorCode.INVALID_INPUT,
        CreateContactListErrorCode.NOT_FOUND,
    )

    /**
     * Matching is exact over values(): "NOT_FOUND" returns NOT_FOUND, but "not_found" returns
     * UNKNOWN__ because case must match.
     */
    fun safeValueOf(rawValue: String): CreateContactListErrorCode = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
