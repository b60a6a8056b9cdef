/*
 * Handles the restore mutation response by reloading the transcription with the id given at
 * construction. The response content is not checked, so error responses also trigger the reload.
 */
package com.zalrelin.messenger.transcriptionDetail

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.RestoreAITranscriptionMutation
import kotlinx.coroutines.flow.FlowCollector

internal class RestoreAiTranscriptionCollector(
    private val viewModel: ViewModel,
    private val transcriptionId: String,
) : FlowCollector<ApolloResponse<RestoreAITranscriptionMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<RestoreAITranscriptionMutation.Data>) {
        value.handleRestoreResponse()
    }

    // Reloads the transcription once the restore mutation has responded.
    private suspend fun ApolloResponse<RestoreAITranscriptionMutation.Data>.handleRestoreResponse() {
        // Because of join, emit suspends until the fetch job completes.
        viewModel.fetchAiTranscription(transcriptionId).join()
    }
}
