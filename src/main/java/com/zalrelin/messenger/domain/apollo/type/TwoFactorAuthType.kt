/*
 * Maps two-factor auth strings to constants; "UNKNOWN" is a real schema value, distinct from
 * UNKNOWN__, which safeValueOf returns for unlisted strings like "TOTP".
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class TwoFactorAuthType(val rawValue: String) {
  UNKNOWN("UNKNOWN"),
  DISABLED("DISABLED"),
  SMS("SMS"),
  EMAIL("EMAIL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("TwoFactorAuthType", listOf("UNKNOWN", "DISABLED", "SMS", "EMAIL"))

    fun knownValues(): Array<TwoFactorAuthType> = arrayOf(
      UNKNOWN,
      DISABLED,
      SMS,
      EMAIL,
    )

    fun safeValueOf(rawValue: String): TwoFactorAuthType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
