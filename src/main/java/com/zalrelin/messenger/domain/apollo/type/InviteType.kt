/*
 * Maps the server's invite kinds onto Kotlin constants, with UNKNOWN__ as the client fallback,
 * separate from the schema's own UNKNOWN.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class InviteType(val rawValue: String) {
  COLLEAGUE("COLLEAGUE"),
  ORGANIZATION_CODE("ORGANIZATION_CODE"),
  SECURE_MESSAGE("SECURE_MESSAGE"),
  PATIENT("PATIENT"),
  /**
   * A real schema value, so safeValueOf("UNKNOWN") returns this, not UNKNOWN__.
   */
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("InviteType", listOf(
        "COLLEAGUE",
        "ORGANIZATION_CODE",
        "SECURE_MESSAGE",
        "PATIENT",
        "UNKNOWN"))

    fun knownValues(): Array<InviteType> = arrayOf(
        COLLEAGUE,
        ORGANIZATION_CODE,
        SECURE_MESSAGE,
        PATIENT,
        UNKNOWN,
    )

      /**
       * Matches exactly over every constant; any unlisted string falls back to UNKNOWN__.
       */
      fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
