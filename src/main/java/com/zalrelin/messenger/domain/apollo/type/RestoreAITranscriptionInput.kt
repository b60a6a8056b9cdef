/*
 * Input naming a single transcription job by ID; its only field is required.
 */
package com.zalrelin.messenger.domain.apollo.type

data class RestoreAITranscriptionInput(
  val transcriptionJobID: String,
)
