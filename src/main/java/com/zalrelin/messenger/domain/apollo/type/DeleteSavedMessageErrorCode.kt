/*
 * Maps raw error-code strings to enum values; PLACEHOLDER is the only known code.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class DeleteSavedMessageErrorCode(
  val rawValue: String,
) {
  PLACEHOLDER("PLACEHOLDER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("DeleteSavedMessageErrorCode", listOf("PLACEHOLDER"))

    /**
     * Any unmatched string, such as "FOO", falls back to UNKNOWN__, and so does the literal
     * "UNKNOWN__".
     */
    fun safeValueOf(rawValue: String): DeleteSavedMessageErrorCode = values().find {
            it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<DeleteSavedMessageErrorCode> = arrayOf(PLACEHOLDER)
  }
}
