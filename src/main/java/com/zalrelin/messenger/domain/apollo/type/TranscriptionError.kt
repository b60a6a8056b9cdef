/*
 * Turns raw transcription error strings into constants; unrecognized codes fall back to UNKNOWN__
 * rather than failing.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class TranscriptionError(val rawValue: String) {
  NO_SPOKEN_AUDIO("NO_SPOKEN_AUDIO"),
  TIMED_OUT("TIMED_OUT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("TranscriptionError", listOf("NO_SPOKEN_AUDIO", "TIMED_OUT"))

    /**
     * Leaves out UNKNOWN__, which matches the names listed in type.
     */
    fun knownValues(): Array<TranscriptionError> = arrayOf(
      NO_SPOKEN_AUDIO,
      TIMED_OUT,
    )

    fun safeValueOf(rawValue: String): TranscriptionError = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
