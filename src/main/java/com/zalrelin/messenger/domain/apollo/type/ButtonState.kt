/*
 * Maps raw button-state strings to NORMAL, SELECTED or DISABLED. Unrecognised strings become
 * UNKNOWN__, which knownValues leaves out.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class ButtonState(
  val rawValue: String,
) {
  NORMAL(
    rawValue = "NORMAL",
  ),
  SELECTED(
    rawValue = "SELECTED",
  ),
  DISABLED(
    rawValue = "DISABLED",
  ),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(
    rawValue = "UNKNOWN__",
  );

  companion object {
    val type: EnumType = EnumType("ButtonState", listOf("NORMAL", "SELECTED",
        "DISABLED"))

    fun knownValues(): Array<ButtonState> = arrayOf(
      NORMAL,
      SELECTED,
      DISABLED,
    )

    /**
     * Compares against every constant's rawValue, so "HIDDEN" returns UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): ButtonState = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
