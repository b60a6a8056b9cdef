/*
 * Maps each thread-suggestions response to exactly one emitted value. Post options go through
 * toPostOptions, suggestion groups become a ThreadEdgeList, and the create flag and other-endpoint
 * suggestions are copied unchanged.
 */
package com.zalrelin.messenger.conversation.create

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.composer.toPostOptions
import com.zalrelin.messenger.domain.apollo.ThreadSuggestionsForThreadCreationQuery
import com.zalrelin.messenger.inbox.threads.ThreadEdgeList
import com.zalrelin.messenger.inbox.threads.ThreadEdges
import kotlinx.coroutines.flow.FlowCollector

class ThreadSuggestionsMapper(private val collector: FlowCollector<ViewModel.ThreadSuggestions?>) : FlowCollector<ApolloResponse<ThreadSuggestionsForThreadCreationQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<ThreadSuggestionsForThreadCreationQuery.Data>) {
        // Null data yields null, which is still emitted; ThreadSuggestionsEmitter drops it.
        val threadSuggestions = value.data?.let {
            val allowCreateThread = it.threadSuggestionsForThreadCreation.allowCreateThread
            val postOptions = it.threadSuggestionsForThreadCreation.postOptions.postOptions.toPostOptions()
            // Groups and edges keep their order. A null title becomes an empty string, so titles
            // null and "Recent" give "" and "Recent".
            val suggestions = it.threadSuggestionsForThreadCreation.suggestions.map { suggestion ->
                ThreadEdges(
                    title = suggestion.title.orEmpty(),
                    edges = suggestion.threadEdges.map { edge ->
                        edge.threadEdge
                    },
                )
            }
            val otherDestinations = it.threadSuggestionsForThreadCreation.suggestionsForOtherFromEndpoints
            // Every mapped value has loading and forceChange set to true.
            ViewModel.ThreadSuggestions(
                loading = true,
                forceChange = true,
                postOptions = postOptions,
                allowCreateThread = allowCreateThread,
                suggestionsForOtherFromEndpoints = otherDestinations,
                threadEdgeList = ThreadEdgeList(suggestions),
            )
        }
        collector.emit(threadSuggestions)
    }
}
