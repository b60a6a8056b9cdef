/*
 * Maps raw thread update error strings to INVALID_TAG, INVALID_ARGUMENT or the UNKNOWN__ fallback.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class UpdateThreadErrorCode private constructor(
  val rawValue: String,
) {
  INVALID_TAG("INVALID_TAG"),
  INVALID_ARGUMENT("INVALID_ARGUMENT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun knownValues(): Array<UpdateThreadErrorCode> = arrayOf(
        INVALID_TAG,
        INVALID_ARGUMENT
    )

    val type: EnumType = EnumType("UpdateThreadErrorCode", listOf("INVALID_TAG", "INVALID_ARGUMENT"))

    /**
     * Matching is by exact rawValue, so a lowercase "invalid_tag" or any unlisted code yields
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): UpdateThreadErrorCode = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
