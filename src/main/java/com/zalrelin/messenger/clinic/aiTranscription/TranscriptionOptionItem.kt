/*
 * Pairs one transcription choice with display text; defaults to enabled, no reason.
 */
package com.zalrelin.messenger.clinic.aiTranscription

data class TranscriptionOptionItem(
    val option: TranscriptionOption,
    val title: String,
    val description: String,
    val enabled: Boolean = true,
    val disabledReason: TranscriptionDisabledReason? = null
)
