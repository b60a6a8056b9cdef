/*
 * Lists communication actions with their raw strings and converts incoming strings back, with
 * UNKNOWN__ catching anything unrecognised.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class CommunicationAction(
  val rawValue: String,
) {
  SECURE_MESSAGE("SECURE_MESSAGE"),
  CALL("CALL"),
  VIDEO("VIDEO"),
  NOTE("NOTE"),
  SMS("SMS"),
  FAX("FAX"),
  /**
   * Returned by safeValueOf for unrecognized raw values.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Holds the six known raw values and leaves out UNKNOWN__.
     */
    val type: EnumType = EnumType("CommunicationAction", listOf("SECURE_MESSAGE", "CALL", "VIDEO", "NOTE", "SMS", "FAX"))

    /**
     * All known values, excluding UNKNOWN__.
     */
    fun knownValues(): Array<CommunicationAction> = arrayOf(SECURE_MESSAGE, CALL, VIDEO, NOTE, SMS, FAX)

    /**
     * Returns the first entry whose rawValue equals the string exactly, so "SMS" yields SMS while
     * "sms" or "EMAIL" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CommunicationAction = knownValues().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
