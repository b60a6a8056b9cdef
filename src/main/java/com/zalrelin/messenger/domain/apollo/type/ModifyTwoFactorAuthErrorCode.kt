/*
 * Maps raw GraphQL enum strings to ModifyTwoFactorAuthErrorCode values, where the EnumType and
 * knownValues list only VERIFICATION_EXPIRED and UNKNOWN__ absorbs unrecognised strings.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

public enum class ModifyTwoFactorAuthErrorCode(
  public val rawValue: String,
) {
  VERIFICATION_EXPIRED("VERIFICATION_EXPIRED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("ModifyTwoFactorAuthErrorCode",
        listOf("VERIFICATION_EXPIRED"))

    public fun knownValues(): Array<ModifyTwoFactorAuthErrorCode> = arrayOf(
        VERIFICATION_EXPIRED,
    )

    /**
     * The lookup uses exact string matching, so "VERIFICATION_EXPIRED" gives VERIFICATION_EXPIRED,
     * while "verification_expired" gives UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): ModifyTwoFactorAuthErrorCode =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
