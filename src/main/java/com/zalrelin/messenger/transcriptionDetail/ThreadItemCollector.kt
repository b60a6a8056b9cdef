/*
 * Collects thread-item query responses, converts the returned item into a message for the view
 * model, then marks the screen loaded and initialized.
 */
package com.zalrelin.messenger.transcriptionDetail

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.conversation.messages.repository.threadItemToMessage
import com.zalrelin.messenger.domain.apollo.ThreadItemQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ThreadItemCollector(private val threadItemId: String, private val viewModel: TranscriptsListViewModel) : FlowCollector<ApolloResponse<ThreadItemQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<ThreadItemQuery.Data>) {
        // A response without a thread item leaves
        // the state untouched, so loading stays as it was.
        value.data?.threadItem?.threadItem?.let {
            // The id passed here is the one this collector was built with.
            val message = it.threadItemToMessage(0, threadItemId, true)
            viewModel.updateData(message)
            // Runs after updateData, so loading ends and initialized is set only once the message
            // has been handed over.
            viewModel._screenState.update { state ->
                state.copy(
                    loading = false,
                    initialized = true,
                )
            }
        }
    }
}
