/*
 * Collects create-thread mutation responses and passes each thread that comes back without errors
 * to viewModel.thread as an Event.
 */
package com.zalrelin.messenger.inbox.fabVideoCall

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CreateThreadMutation
import com.zalrelin.messenger.utils.Event

import kotlinx.coroutines.flow.FlowCollector

internal class CreateThreadCollector(
  private val viewModel: ViewModel,
) : FlowCollector<ApolloResponse<CreateThreadMutation.Data>> {

  override suspend fun emit(value: ApolloResponse<CreateThreadMutation.Data>) {
    handleCreateThreadResult(value)
  }

  private fun handleCreateThreadResult(createThreadResponse: ApolloResponse<CreateThreadMutation.Data>) {
    // Errors, or a missing level anywhere in data.createThread.thread.thread, end handling early
    // and leave viewModel.thread as it was.
    if (!createThreadResponse.hasErrors()) {
      val thread =
        createThreadResponse.data?.createThread?.thread?.thread
          ?: return
      viewModel.thread.value = Event(thread)
    }
  }
}
