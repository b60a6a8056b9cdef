/*
 * Converts transcription-level strings into enum constants. There are three real levels plus
 * UNKNOWN__, which safeValueOf returns for any other string.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class AdvancedAITranscriptionLevel(val rawValue: String) {
  TRANSCRIPTION_AND_SUMMARIZATION("TRANSCRIPTION_AND_SUMMARIZATION"),
  DISABLED("DISABLED"),
  TRANSCRIPTION_ONLY("TRANSCRIPTION_ONLY"),
  /**
   * Fallback returned by safeValueOf for raw values this version does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("AdvancedAITranscriptionLevel", listOf(
        "TRANSCRIPTION_AND_SUMMARIZATION",
        "DISABLED",
        "TRANSCRIPTION_ONLY"
    ))

    /**
     * Keeps the same order as the EnumType list and omits UNKNOWN__, so it always holds exactly
     * three entries.
     */
    fun knownValues(): Array<AdvancedAITranscriptionLevel> = arrayOf(
        TRANSCRIPTION_AND_SUMMARIZATION,
        DISABLED,
        TRANSCRIPTION_ONLY
    )

    /**
     * "TRANSCRIPTION_ONLY" returns TRANSCRIPTION_ONLY, while a misspelled string returns UNKNOWN__
     * rather than throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): AdvancedAITranscriptionLevel = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
