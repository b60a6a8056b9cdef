/*
 * Input holding the one transcription job ID string for deletion.
 */
package com.zalrelin.messenger.domain.apollo.type

data class DeleteAITranscriptionInput(
  val transcriptionJobID: String
)
