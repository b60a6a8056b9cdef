/*
 * Collects restore-transcription mutation responses; a successful restore with both ids known
 * triggers a thread-item refetch and waits for it.
 */
package com.zalrelin.messenger.transcriptionDetail

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.RestoreAITranscriptionMutation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class RestoreResultCollector(private val viewModel: TranscriptsListViewModel) : FlowCollector<ApolloResponse<RestoreAITranscriptionMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<RestoreAITranscriptionMutation.Data>) {
        value.data?.restoreAITranscription?.let {
            if (it.success && viewModel.threadItemId != null && viewModel.threadId != null) {
                // join() holds this collector until the refetch finishes, so the view already
                // shows the restored data when loading clears.
                viewModel.fetchThreadItem(viewModel.threadItemId!!, viewModel.threadId!!).join()
            }
        }
        // Runs for every response, including empty or failed ones, so loading ends either way.
        viewModel._screenState.update { it.copy(loading = false) }
    }
}
