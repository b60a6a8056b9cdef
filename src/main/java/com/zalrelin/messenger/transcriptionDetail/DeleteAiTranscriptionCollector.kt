/*
 * Handles the delete mutation response by reloading the transcription with the id given at
 * construction. The response content is not checked, so error responses also trigger the reload.
 */
package com.zalrelin.messenger.transcriptionDetail

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteAITranscriptionMutation
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteAiTranscriptionCollector(
    private val viewModel: ViewModel,
    private val transcriptionId: String,
) : FlowCollector<ApolloResponse<DeleteAITranscriptionMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<DeleteAITranscriptionMutation.Data>) {
        value.handleDeleteResponse()
    }

    // Reloads the transcription once the delete mutation has responded.
    private suspend fun ApolloResponse<DeleteAITranscriptionMutation.Data>.handleDeleteResponse() {
        // Because of join, emit suspends until the fetch job completes.
        viewModel.fetchAiTranscription(transcriptionId).join()
    }
}
