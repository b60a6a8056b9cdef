/*
 * Maps error codes from the practice-link settings update onto enum values, with UNKNOWN__
 * absorbing any raw string not declared here.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class UpdatePracticeLinkSettingsErrorCode(
  val rawValue: String
) {
  INVALID_PRACTICE_LINK("INVALID_PRACTICE_LINK"),
  INVALID_ARGUMENTS("INVALID_ARGUMENTS"),
  NEW_TOKEN_EXISTS("NEW_TOKEN_EXISTS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("UpdatePracticeLinkSettingsErrorCode",
        listOf("INVALID_PRACTICE_LINK", "INVALID_ARGUMENTS", "NEW_TOKEN_EXISTS"))

    fun knownValues(): Array<UpdatePracticeLinkSettingsErrorCode> = arrayOf(
      INVALID_PRACTICE_LINK,
      INVALID_ARGUMENTS,
      NEW_TOKEN_EXISTS,
    )

    /**
     * Matches rawValue exactly and is case-sensitive. "NEW_TOKEN_EXISTS" gives NEW_TOKEN_EXISTS,
     * while "new_token_exists" gives UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): UpdatePracticeLinkSettingsErrorCode =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
