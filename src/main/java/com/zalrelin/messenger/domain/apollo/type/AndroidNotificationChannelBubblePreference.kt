/*
 * Maps bubble-preference strings to ALL, NONE or SELECTED. safeValueOf returns UNKNOWN__ for
 * anything else.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class AndroidNotificationChannelBubblePreference(val rawValue: String) {
  ALL("ALL"),
  NONE("NONE"),
  SELECTED("SELECTED"),
  /**
   * Fallback returned by safeValueOf for raw values this version does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("AndroidNotificationChannelBubblePreference", listOf(
        "ALL",
        "NONE",
        "SELECTED"
    ))

    fun knownValues(): Array<AndroidNotificationChannelBubblePreference> = arrayOf(
        ALL,
        NONE,
        SELECTED
    )

    /**
     * values() includes UNKNOWN__, so the literal "UNKNOWN__" also resolves to UNKNOWN__, just as
     * "SELECTED" resolves to SELECTED.
     */
    fun safeValueOf(rawValue: String): AndroidNotificationChannelBubblePreference =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
