package com.zalrelin.messenger.numberTranscription

/**
 * Type of audio that the user is trying to access transcriptions
 */
enum class AudioType {
    /**
     * Passed in fragment arguments as a Serializable under AUDIO_TYPE.
     */
    VOICEMAIL,
    CALL_RECORDING
}
