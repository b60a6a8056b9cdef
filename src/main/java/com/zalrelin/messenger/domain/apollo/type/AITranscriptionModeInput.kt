package com.zalrelin.messenger.domain.apollo.type

/**
 * Input to specify the AI transcription mode.
 */
data class AITranscriptionModeInput(
  /**
   * The AI transcription mode.
   */
  val `value`: AITranscriptionMode,
)
