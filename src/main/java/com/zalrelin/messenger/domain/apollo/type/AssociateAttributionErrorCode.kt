/*
 * Maps error-code strings for attribution association to enum constants, with UNKNOWN__ catching
 * any string the client does not recognise, so unfamiliar server values yield a constant instead
 * of an exception.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * Error return codes for `associateAttribution`
 */
enum class AssociateAttributionErrorCode(
  val rawValue: String,
) {
  PLACEHOLDER("PLACEHOLDER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "AssociateAttributionErrorCode",
      values = listOf(
        "PLACEHOLDER",
      )
    )

    fun knownValues(): Array<AssociateAttributionErrorCode> = arrayOf(
      PLACEHOLDER,
    )

    fun safeValueOf(rawValue: String): AssociateAttributionErrorCode {
      // Comparison is exact and case-sensitive.
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
