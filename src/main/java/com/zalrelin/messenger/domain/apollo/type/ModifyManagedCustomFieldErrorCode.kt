/*
 * Turns error-code strings from the server into enum constants; UNKNOWN__ takes any string outside
 * the three listed codes and is left out of both the schema type and knownValues.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class ModifyManagedCustomFieldErrorCode(val rawValue: String) {
  /**
   * Name is not valid
   */
  INVALID_INPUT("INVALID_INPUT"),
  /**
   * The managed custom field was not found
   */
  NOT_FOUND("NOT_FOUND"),
  /**
   * Name is already taken
   */
  ALREADY_EXISTS("ALREADY_EXISTS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ModifyManagedCustomFieldErrorCode", listOf("INVALID_INPUT", "NOT_FOUND",
        "ALREADY_EXISTS"))

    /**
     * Checks entries in order by rawValue; an unlisted string such as "RATE_LIMITED" matches
     * nothing and yields UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): ModifyManagedCustomFieldErrorCode = entries.firstOrNull {
        it.rawValue == rawValue
    } ?: UNKNOWN__

    fun knownValues(): Array<ModifyManagedCustomFieldErrorCode> = arrayOf(INVALID_INPUT, NOT_FOUND,
        ALREADY_EXISTS)
  }
}
