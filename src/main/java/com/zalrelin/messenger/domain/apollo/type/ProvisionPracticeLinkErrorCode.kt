/*
 * Maps practice link error code strings from the server to enum constants, with UNKNOWN__ standing
 * in for any string not listed.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class ProvisionPracticeLinkErrorCode(
  val rawValue: String,
) {
  INVALID_PRACTICE_LINK("INVALID_PRACTICE_LINK"),
  CODE_IN_USE("CODE_IN_USE"),
  INVALID_ARGUMENTS("INVALID_ARGUMENTS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ProvisionPracticeLinkErrorCode", listOf("INVALID_PRACTICE_LINK", "CODE_IN_USE",
        "INVALID_ARGUMENTS"))

    /**
     * Lists the three schema values and leaves out the UNKNOWN__ fallback.
     */
    fun knownValues(): Array<ProvisionPracticeLinkErrorCode> = arrayOf(
      ProvisionPracticeLinkErrorCode.INVALID_PRACTICE_LINK,
      ProvisionPracticeLinkErrorCode.CODE_IN_USE,
      ProvisionPracticeLinkErrorCode.INVALID_ARGUMENTS,
    )

    /**
     * Scans all constants by raw value, so "CODE_IN_USE" gives CODE_IN_USE, while an unlisted
     * string such as "EXPIRED" falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ProvisionPracticeLinkErrorCode = values().find { it.rawValue == rawValue} ?:
        UNKNOWN__
  }
}
