package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * Each constant's rawValue is the exact wire string, so lookups compare rawValue rather than the
 * constant name.
 */
enum class RateResourceType(
  val rawValue: String,
) {
  AI_SUMMARIZATION("AI_SUMMARIZATION"),
  VIDEO_CALL("VIDEO_CALL"),
  VOIP_CALL("VOIP_CALL"),
  VOICE_CALL("VOICE_CALL"),
  TRANSCRIPTION("TRANSCRIPTION"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  /**
   * UNKNOWN__ is deliberately left out of type.values and knownValues, so it never goes back to
   * the server as a real value.
   */
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "RateResourceType",
      values = listOf("AI_SUMMARIZATION", "VIDEO_CALL", "VOIP_CALL", "VOICE_CALL", "TRANSCRIPTION")
    )

    /**
     * Return a [RateResourceType] constant from its raw value.
     * Unlike [valueOf], this function will return [RateResourceType.UNKNOWN__] if the given
     * [rawValue] does not match any enum values.
     * It is easier to handle than runtime exception and helps with forward compatibility.
     * In this case, you can inspect your raw value to find out which value it is.
     */
    fun safeValueOf(rawValue: String): RateResourceType = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__

    /**
     * The list of all known values for this enum.
     */
    fun knownValues() = arrayOf(
      AI_SUMMARIZATION,
      VIDEO_CALL,
      VOIP_CALL,
      VOICE_CALL,
      TRANSCRIPTION,
    )
  }
}
