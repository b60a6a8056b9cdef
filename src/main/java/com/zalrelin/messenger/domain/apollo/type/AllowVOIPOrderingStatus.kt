/*
 * Turns VOIP ordering status strings into one of four real constants. Any other string falls back
 * to UNKNOWN__.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class AllowVOIPOrderingStatus(val rawValue: String) {
  VOIP_ORDERING_STATUS_NOT_ALLOWED("VOIP_ORDERING_STATUS_NOT_ALLOWED"),
  VOIP_ORDERING_NOT_ADMIN("VOIP_ORDERING_NOT_ADMIN"),
  VOIP_ORDERING_NEED_TO_UPGRADE("VOIP_ORDERING_NEED_TO_UPGRADE"),
  VOIP_ORDERING_ALLOWED("VOIP_ORDERING_ALLOWED"),
  /**
   * Fallback returned by safeValueOf for raw values this version does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * These names must match each constant's rawValue exactly, because safeValueOf compares by
     * string equality.
     */
    val type: EnumType = EnumType("AllowVOIPOrderingStatus", listOf(
        "VOIP_ORDERING_STATUS_NOT_ALLOWED",
        "VOIP_ORDERING_NOT_ADMIN",
        "VOIP_ORDERING_NEED_TO_UPGRADE",
        "VOIP_ORDERING_ALLOWED"
    ))

    fun knownValues(): Array<AllowVOIPOrderingStatus> = arrayOf(
        VOIP_ORDERING_STATUS_NOT_ALLOWED,
        VOIP_ORDERING_NOT_ADMIN,
        VOIP_ORDERING_NEED_TO_UPGRADE,
        VOIP_ORDERING_ALLOWED
    )

    /**
     * "VOIP_ORDERING_ALLOWED" maps to VOIP_ORDERING_ALLOWED. "voip_ordering_allowed" maps to
     * UNKNOWN__ because the comparison is case-sensitive.
     */
    fun safeValueOf(rawValue: String): AllowVOIPOrderingStatus = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
