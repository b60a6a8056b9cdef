/*
 * Converts between the UI's TranscriptionOption and the API's AITranscriptionMode in both
 * directions, pairing the three values one to one.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import com.zalrelin.messenger.domain.apollo.type.AITranscriptionMode

fun TranscriptionOption.toTranscriptionMode(): AITranscriptionMode =
  when (this) {
    TranscriptionOption.SUMMARIZE_AND_TRANSCRIBE -> AITranscriptionMode.TRANSCRIBE_AND_SUMMARIZE
    TranscriptionOption.TRANSCRIBE_ONLY -> AITranscriptionMode.TRANSCRIBE_ONLY
    TranscriptionOption.DO_NOT_TRANSCRIBE -> AITranscriptionMode.DISABLED
  }

/**
 * Any mode other than the three named ones falls to the else branch and shows as
 * DO_NOT_TRANSCRIBE.
 */
fun AITranscriptionMode.toUiMode(): TranscriptionOption =
  when (this) {
    AITranscriptionMode.TRANSCRIBE_AND_SUMMARIZE -> TranscriptionOption.SUMMARIZE_AND_TRANSCRIBE
    AITranscriptionMode.TRANSCRIBE_ONLY -> TranscriptionOption.TRANSCRIBE_ONLY
    AITranscriptionMode.DISABLED -> TranscriptionOption.DO_NOT_TRANSCRIBE
    else -> TranscriptionOption.DO_NOT_TRANSCRIBE
  }
