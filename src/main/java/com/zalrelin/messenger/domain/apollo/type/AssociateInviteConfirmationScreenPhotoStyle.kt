/*
 * Enumerates the photo styles of the invite confirmation screen and converts raw server strings to
 * these constants.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class AssociateInviteConfirmationScreenPhotoStyle(
  val rawValue: String,
) {
  BORDERED_CIRCLE("BORDERED_CIRCLE"),
  BORDERED_ROUNDED_RECT("BORDERED_ROUNDED_RECT"),
  /**
   * Fallback for unmatched strings; it is absent from both type and knownValues, so only the two
   * styles are described to Apollo.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "AssociateInviteConfirmationScreenPhotoStyle",
      values = listOf(
        "BORDERED_CIRCLE",
        "BORDERED_ROUNDED_RECT",
      )
    )

    fun knownValues(): Array<AssociateInviteConfirmationScreenPhotoStyle> = arrayOf(
      BORDERED_CIRCLE,
      BORDERED_ROUNDED_RECT,
    )

    /**
     * Example: "BORDERED_CIRCLE" returns BORDERED_CIRCLE, while "bordered_circle" returns
     * UNKNOWN__ because matching is case-sensitive.
     */
    fun safeValueOf(rawValue: String): AssociateInviteConfirmationScreenPhotoStyle {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
