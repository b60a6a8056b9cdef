/*
 * Maps the MediaUsageType schema enum to Kotlin and looks values up by their raw string.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

@Suppress("unused")
enum class MediaUsageType(val rawValue: String) {
  VOICEMAIL("VOICEMAIL"),
  HOLD_MUSIC("HOLD_MUSIC"),
  /**
   * UNKNOWN is a real schema value kept in type and knownValues(), unlike UNKNOWN__, which exists
   * only on the client.
   */
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("MediaUsageType", listOf("VOICEMAIL", "HOLD_MUSIC", "UNKNOWN"))
    fun knownValues(): Array<MediaUsageType> = arrayOf(VOICEMAIL, HOLD_MUSIC, UNKNOWN)
    // Unrecognised raw values map to UNKNOWN__
    fun safeValueOf(rawValue: String): MediaUsageType = values().find { 
      it.rawValue == rawValue
     } ?: UNKNOWN__
  }
}
