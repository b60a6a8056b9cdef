/*
 * Turns the error-code strings of a button-press result into enum constants. Any string not
 * matched falls back to UNKNOWN__.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class ButtonItemPressedErrorCode(
  val rawValue: String,
) {
  INVALID_INPUT(
    rawValue = "INVALID_INPUT",
  ),
  BUTTON_ALREADY_PRESSED(
    rawValue = "BUTTON_ALREADY_PRESSED",
  ),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(
    rawValue = "UNKNOWN__",
  );

  companion object {
    /**
     * The schema descriptor lists just the two real codes and leaves out UNKNOWN__.
     */
    val type: EnumType =
        EnumType("ButtonItemPressedErrorCode", listOf("INVALID_INPUT",
        "BUTTON_ALREADY_PRESSED"))

    fun knownValues(): Array<ButtonItemPressedErrorCode> = arrayOf(
      INVALID_INPUT,
      BUTTON_ALREADY_PRESSED,
    )

    /**
     * Linear scan over every constant, e.g. "TIMEOUT" matches none and yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ButtonItemPressedErrorCode = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
