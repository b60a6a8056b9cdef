/*
 * Maps error-code strings to constants; UNKNOWN__ is left out of the schema type and knownValues.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class SaveMessageErrorCode(
  val rawValue: String,
) {
  PLACEHOLDER("PLACEHOLDER"),
  /**
   * Fallback for raw values that match no known constant
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type = EnumType("SaveMessageErrorCode", listOf("PLACEHOLDER"))

    fun knownValues(): Array<SaveMessageErrorCode> = arrayOf(
      PLACEHOLDER
    )

    /**
     * Unmatched strings such as "OTHER" fall back to UNKNOWN__, and "UNKNOWN__" itself also
     * matches through values().
     */
    fun safeValueOf(rawValue: String): SaveMessageErrorCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
