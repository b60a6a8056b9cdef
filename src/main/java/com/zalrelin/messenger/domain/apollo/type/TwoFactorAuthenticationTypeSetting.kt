/*
 * Maps the server's two-factor authentication type strings onto enum constants, with UNKNOWN__ as
 * a catch-all for strings this client does not list.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class TwoFactorAuthenticationTypeSetting(
  public val rawValue: String,
) {
  SMS("SMS"),
  EMAIL("EMAIL"),
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "TwoFactorAuthenticationTypeSetting",
        values = listOf("SMS",
            "EMAIL",
            "UNKNOWN"
        )
    )

    fun knownValues(): Array<TwoFactorAuthenticationTypeSetting> = arrayOf(
        SMS,
        EMAIL,
        UNKNOWN
    )

    /**
     * Searches every constant by rawValue, UNKNOWN__ included, so an unlisted string such as
     * "OTHER" yields UNKNOWN__ without throwing, while "UNKNOWN" yields the listed UNKNOWN
     * constant, a separate value.
     */
    fun safeValueOf(rawValue: String): TwoFactorAuthenticationTypeSetting =
        TwoFactorAuthenticationTypeSetting.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
