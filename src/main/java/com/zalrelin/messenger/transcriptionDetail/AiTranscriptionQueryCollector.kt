/*
 * Turns each transcription query response into a MessageAudioAttachment, gives it to the view
 * model, then marks the screen as loaded and initialized. A response without an audio attachment
 * is ignored, so the screen state is left unchanged.
 */
package com.zalrelin.messenger.transcriptionDetail

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment
import com.zalrelin.messenger.conversation.messages.repository.toAITranscription
import com.zalrelin.messenger.conversation.messages.repository.toCallRecordingMetadata
import com.zalrelin.messenger.domain.apollo.AiTranscriptionQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import java.util.UUID

internal class AiTranscriptionQueryCollector(
    private val viewModel: ViewModel,
) : FlowCollector<ApolloResponse<AiTranscriptionQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<AiTranscriptionQuery.Data>) {
        value.handleQueryResponse()
    }

    private fun ApolloResponse<AiTranscriptionQuery.Data>.handleQueryResponse() {
        // Returns if data, aiTranscription or its audio-attachment variant is null, so loading
        // stays as it was.
        val aiTranscription = this.data?.aiTranscription?.onAudioAttachment?.audioAttachment
            ?: return
        // Each response gets a new random attachment id, so two responses for the same
        // transcription produce different ids.
        val messageAudioAttachment =
            MessageAudioAttachment(
                attachmentId = UUID.randomUUID().toString(),
                title = "audio",
                url = aiTranscription.url,
                durationSeconds = aiTranscription.durationInSeconds.toFloat(),
                mimeType = aiTranscription.mimetype,
                transcription = aiTranscription.transcription?.aITranscription?.toAITranscription(),
                callRecordingMetadata = aiTranscription.metadata?.onCallRecordingMetadata?.toCallRecordingMetadata(),
            )
        // The view model receives the attachment before loading is cleared.
        viewModel.updateData(messageAudioAttachment)
        // The update copies the current state, so all other fields are kept.
        viewModel._screenState.update {
            it.copy(
                loading = false,
                initialized = true,
            )
        }
    }
}
