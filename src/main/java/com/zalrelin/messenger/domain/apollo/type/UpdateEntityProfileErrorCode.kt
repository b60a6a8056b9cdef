/*
 * Maps the profile-update error codes the server sends to enum constants, and falls back to
 * UNKNOWN__ for any raw string that is not listed.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class UpdateEntityProfileErrorCode(
  val rawValue: String,
) {
  INVALID_FIRST_NAME("INVALID_FIRST_NAME"),
  INVALID_LAST_NAME("INVALID_LAST_NAME"),
  INVALID_MEDIA_ID("INVALID_MEDIA_ID"),
  INVALID_DISPLAY_NAME("INVALID_DISPLAY_NAME"),
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    /**
     * The schema type lists the four real codes and leaves out UNKNOWN__.
     */
    val type: EnumType = EnumType("UpdateEntityProfileErrorCode", listOf("INVALID_FIRST_NAME",
        "INVALID_LAST_NAME", "INVALID_MEDIA_ID", "INVALID_DISPLAY_NAME"))

    /**
     * Searches all constants with a case-sensitive match; "INVALID_MEDIA_ID" gives
     * INVALID_MEDIA_ID, and an unlisted string gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): UpdateEntityProfileErrorCode = values().firstOrNull {
        it.rawValue == rawValue
        } ?: UNKNOWN__

    /**
     * Returns a new array on each call, with UNKNOWN__ excluded.
     */
    fun knownValues(): Array<UpdateEntityProfileErrorCode> = arrayOf(
      INVALID_FIRST_NAME,
      INVALID_LAST_NAME,
      INVALID_MEDIA_ID,
      INVALID_DISPLAY_NAME
    )
  }
}
