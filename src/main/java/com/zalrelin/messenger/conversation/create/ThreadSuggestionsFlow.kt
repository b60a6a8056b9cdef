/*
 * Adapts the thread-suggestions query flow into a flow of ThreadSuggestions. Each collect
 * re-collects the upstream through a ThreadSuggestionsMapper that writes straight to the
 * downstream collector.
 */
package com.zalrelin.messenger.conversation.create

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ThreadSuggestionsForThreadCreationQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThreadSuggestionsFlow(private val upstream: Flow<ApolloResponse<ThreadSuggestionsForThreadCreationQuery.Data>>) : Flow<ViewModel.ThreadSuggestions?> {
    override suspend fun collect(collector: FlowCollector<ViewModel.ThreadSuggestions?>) {
        upstream.collect(ThreadSuggestionsMapper(collector))
    }
}
