/*
 * Handles responses of the restore-AI-transcription mutation. When a response carries data with
 * its success flag set, it fires a one-shot transcriptionRestored event on the view model.
 * Responses without data, or with success false, are ignored without raising an error.
 */
package com.zalrelin.messenger.conversation.messages

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.RestoreAITranscriptionMutation
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.FlowCollector

internal class RestoreAiTranscriptionCollector(private val viewModel: ViewModel) : FlowCollector<ApolloResponse<RestoreAITranscriptionMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<RestoreAITranscriptionMutation.Data>) {
        handleResponse(value)
    }

    private suspend fun handleResponse(response: ApolloResponse<RestoreAITranscriptionMutation.Data>) {
        response.data?.restoreAITranscription?.let {
            if (it.success) {
                viewModel.transcriptionRestored.value = Event(Unit)
            }
        }
    }
}
