/*
 * Maps raw call-channel strings to PHONE, VIDEO or VOIP. Any other string resolves to UNKNOWN__,
 * not an exception.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class CallChannelType(
  val rawValue: String,
) {
  PHONE(
    rawValue = "PHONE",
  ),
  VIDEO(
    rawValue = "VIDEO",
  ),
  VOIP(
    rawValue = "VOIP",
  ),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(
    rawValue = "UNKNOWN__",
  );

  companion object {
    val type: EnumType = EnumType("CallChannelType", listOf("PHONE", "VIDEO", "VOIP"))

    fun knownValues(): Array<CallChannelType> = arrayOf(
      PHONE,
      VIDEO,
      VOIP,
    )

    /**
     * Example: "VOIP" returns VOIP, "SMS" finds no rawValue and returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CallChannelType = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
