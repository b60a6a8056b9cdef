/*
 * Turns error code strings for contact list deletion into enum constants and keeps the original
 * string in rawValue. safeValueOf returns UNKNOWN__ for any code it does not match.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class DeleteContactListErrorCode(
  val rawValue: String
) {
  INVALID_INPUT("INVALID_INPUT"),
  NOT_FOUND("NOT_FOUND"),
  /**
   * This constant is absent from type and knownValues and marks codes outside the two listed ones.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("DeleteContactListErrorCode", listOf("INVALID_INPUT", "NOT_FOUND"))

    fun knownValues(): Array<DeleteContactListErrorCode> = arrayOf(
      DeleteContactListErrorCode.INVALID_INPUT,
      DeleteContactListErrorCode.NOT_FOUND
    )

    /**
     * For example, "NOT_FOUND" gives NOT_FOUND and "TIMEOUT" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DeleteContactListErrorCode =
        DeleteContactListErrorCode.values().find { it.rawValue == rawValue } ?:
        DeleteContactListErrorCode.UNKNOWN__
  }
}
