/*
 * Maps raw error code strings to enum entries, where UNKNOWN__ is a fallback kept out of the
 * declared type and known values.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class UpdateRalriRoListErrorCode(
  val rawValue: String
) {
  INVALID_VALUE("INVALID_VALUE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type = EnumType("UpdateRalriRoListErrorCode", listOf(
      "INVALID_VALUE"
    ))

    fun knownValues(): Array<UpdateRalriRoListErrorCode> = arrayOf(
      INVALID_VALUE
    )

    /**
     * Matching is exact, so "INVALID_VALUE" gives INVALID_VALUE and "invalid_value" gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): UpdateRalriRoListErrorCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
