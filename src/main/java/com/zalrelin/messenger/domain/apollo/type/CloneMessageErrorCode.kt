/*
 * Maps clone-message error strings to enum entries, and any string not in knownValues falls back
 * to UNKNOWN__.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class CloneMessageErrorCode(
  val rawValue: String,
) {
  SOURCE_MESSAGE_DOES_NOT_EXIST("SOURCE_MESSAGE_DOES_NOT_EXIST"),
  /**
   * Returned by safeValueOf for unrecognized raw values.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("CloneMessageErrorCode", listOf("SOURCE_MESSAGE_DOES_NOT_EXIST"))

    /**
     * All known values, excluding UNKNOWN__.
     */
    fun knownValues(): Array<CloneMessageErrorCode> = arrayOf(SOURCE_MESSAGE_DOES_NOT_EXIST)

    /**
     * Matches exactly and is case-sensitive, so "SOURCE_MESSAGE_DOES_NOT_EXIST" gives that entry
     * while "source_message_does_not_exist" gives UNKNOWN__ instead of throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): CloneMessageErrorCode = knownValues().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
