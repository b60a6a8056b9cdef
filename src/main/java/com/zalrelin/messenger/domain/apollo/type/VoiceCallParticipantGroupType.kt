/*
 * Mirrors the GraphQL enum VoiceCallParticipantGroupType in Kotlin, adding UNKNOWN__ as a fallback
 * constant.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class VoiceCallParticipantGroupType(
  val rawValue: String,
) {
  MAIN("MAIN"),
  INTERIM("INTERIM"),
  /**
   * Fallback constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("VoiceCallParticipantGroupType", listOf("MAIN", "INTERIM"))

    fun knownValues(): Array<VoiceCallParticipantGroupType> = arrayOf(
    MAIN, INTERIM)

    /**
     * Matches rawValue exactly, so "INTERIM" gives INTERIM, while "interim" or any unlisted string
     * gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): VoiceCallParticipantGroupType = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
