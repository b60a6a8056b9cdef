/*
 * Turns call status strings from the GraphQL schema into enum constants, with UNKNOWN__ standing
 * for any string the schema list does not hold.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class VoiceCallStatus(val rawValue: String) {
  COMPLETED("COMPLETED"),
  ANSWERED("ANSWERED"),
  BUSY("BUSY"),
  SERVER_ERROR("SERVER_ERROR"),
  FAILED("FAILED"),
  QUEUED("QUEUED"),
  RINGING("RINGING"),
  NO_ANSWER("NO_ANSWER"),
  CANCELED("CANCELED"),
  IN_PROGRESS("IN_PROGRESS"),
  INITIATED("INITIATED"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Holds schema names only; UNKNOWN__ is left out here and from knownValues.
     */
    val type: EnumType = EnumType("VoiceCallStatus",
        listOf( "COMPLETED", "ANSWERED", "BUSY", "SERVER_ERROR", "FAILED", "QUEUED", "RINGING",
        "NO_ANSWER", "CANCELED", "IN_PROGRESS", "INITIATED") )

    fun knownValues(): Array<VoiceCallStatus> = arrayOf(
        COMPLETED,
        ANSWERED,
        BUSY,
        SERVER_ERROR,
        FAILED,
        QUEUED,
        RINGING,
        NO_ANSWER,
        CANCELED,
        IN_PROGRESS,
        INITIATED)

    /**
     * Matches rawValue exactly and case-sensitively: "BUSY" gives BUSY, but "busy" gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

  }
}
