/*
 * Enumerates the three kinds of audio a transcription can come from.
 */
package com.zalrelin.messenger.clinic.aiTranscription

enum class TranscriptionSource {
    CALL_RECORDING,
    VOICEMAIL,
    AUDIO_MESSAGE
}
