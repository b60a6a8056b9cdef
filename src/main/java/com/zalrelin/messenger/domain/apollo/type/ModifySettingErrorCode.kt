/*
 * Maps raw GraphQL enum strings to ModifySettingErrorCode values, where the EnumType and
 * knownValues list only INVALID_INPUT and UNKNOWN__ catches anything else.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

public enum class ModifySettingErrorCode(
  public val rawValue: String,
) {
  INVALID_INPUT("INVALID_INPUT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("ModifySettingErrorCode", listOf("INVALID_INPUT"))

    public fun knownValues(): Array<ModifySettingErrorCode> = arrayOf(
        INVALID_INPUT,
    )

    /**
     * The search runs over values(), so "INVALID_INPUT" gives INVALID_INPUT, while "FOO" falls
     * back to UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): ModifySettingErrorCode =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
