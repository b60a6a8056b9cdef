package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * An error code for the cancel scheduled deletion operation
 */
enum class CancelScheduledDeletionErrorCode(
  val rawValue: String
) {

  /**
   * The given email is already associated with an existing account
   */
  DUPLICATE_EMAIL("DUPLICATE_EMAIL"),

  /**
   * Fallback for error codes not listed, keeping parsing from failing when new codes appear.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "CancelScheduledDeletionErrorCode",
        values = listOf("DUPLICATE_EMAIL")
    )

    fun knownValues(): Array<CancelScheduledDeletionErrorCode> = arrayOf(
        DUPLICATE_EMAIL
    )

    /**
     * Unlisted codes return UNKNOWN__, so callers comparing against DUPLICATE_EMAIL must treat
     * other results as unrecognised.
     */
    fun safeValueOf(rawValue: String): CancelScheduledDeletionErrorCode {
      values().firstOrNull { it.rawValue == rawValue }?.let { return it }
      return UNKNOWN__
    }
  }
}
