/*
 * Publishes the thread from each create-thread mutation response to the view model as a one-shot
 * Event. A response whose data or nested thread is null publishes nothing.
 */
package com.zalrelin.messenger.conversation.create

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CreateThreadMutation
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.FlowCollector

internal class PortInContactsCollector(private val viewModel: ViewModel) : FlowCollector<ApolloResponse<CreateThreadMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<CreateThreadMutation.Data>) {
        value.data?.let { data ->
            data.createThread.thread?.thread?.let {
                viewModel.getThreadCreated().value = Event(it)
            }
        }
    }
}
