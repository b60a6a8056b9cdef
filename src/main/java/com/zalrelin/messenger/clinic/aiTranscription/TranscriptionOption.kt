/*
 * Enumerates the three transcription choices, from summarize-and-transcribe down to none.
 */
package com.zalrelin.messenger.clinic.aiTranscription

enum class TranscriptionOption {
    SUMMARIZE_AND_TRANSCRIBE,
    TRANSCRIBE_ONLY,
    DO_NOT_TRANSCRIBE
}
