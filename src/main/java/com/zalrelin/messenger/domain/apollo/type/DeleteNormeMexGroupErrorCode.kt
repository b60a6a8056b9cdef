/*
 * Turns error code strings for deleting a NormeMex group into enum constants and keeps each string
 * in rawValue. Codes that no constant matches resolve to UNKNOWN__.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class DeleteNormeMexGroupErrorCode(
  val rawValue: String
) {
  INVALID_INPUT("INVALID_INPUT"),
  NOT_AUTHORIZED("NOT_AUTHORIZED"),
  /**
   * This constant is absent from type and knownValues and marks unmatched codes.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("DeleteNormeMexGroupErrorCode",
        listOf("INVALID_INPUT", "NOT_AUTHORIZED"))

    fun knownValues(): Array<DeleteNormeMexGroupErrorCode> = arrayOf(
      DeleteNormeMexGroupErrorCode.INVALID_INPUT,
      DeleteNormeMexGroupErrorCode.NOT_AUTHORIZED
    )

    /**
     * For example, "NOT_AUTHORIZED" gives NOT_AUTHORIZED and "EXPIRED" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DeleteNormeMexGroupErrorCode =
        DeleteNormeMexGroupErrorCode.values().find { it.rawValue == rawValue } ?:
        DeleteNormeMexGroupErrorCode.UNKNOWN__
  }
}
