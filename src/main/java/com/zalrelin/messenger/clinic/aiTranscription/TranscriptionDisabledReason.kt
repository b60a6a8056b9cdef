/*
 * Lists the reasons a transcription option can be shown as unavailable.
 */
package com.zalrelin.messenger.clinic.aiTranscription

enum class TranscriptionDisabledReason {
    NOT_ADMIN,
    NEED_TO_UPGRADE,
    NOT_ALLOWED,
    NOT_AVAILABLE
}
