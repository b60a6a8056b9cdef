/*
 * Mirrors the GraphQL enum VoiceCallParticipantType in Kotlin, with UNKNOWN__ absorbing any value
 * not listed.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class VoiceCallParticipantType(
  val rawValue: String,
) {
  CLIENT("CLIENT"),
  PHONE("PHONE"),
  SIP("SIP"),
  /**
   * Fallback constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("VoiceCallParticipantType", listOf("CLIENT", "PHONE", "SIP"))

    fun knownValues(): Array<VoiceCallParticipantType> = arrayOf(
    CLIENT, PHONE, SIP)

    /**
     * Matches rawValue exactly, so "SIP" gives SIP, while "sip" or any unlisted string gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): VoiceCallParticipantType = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
