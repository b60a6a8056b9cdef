/*
 * Consumes non-cached thread query responses and passes the thread's item edges to the boundary
 * callback as the initial page. It then reports success to both the load state and the request
 * callback, even when a response carries no data.
 */
package com.zalrelin.messenger.conversation.messages.repository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.domain.apollo.ThreadQuery
import com.zalrelin.messenger.utils.BoundaryPager
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.FlowCollector

internal class InitialThreadCollector(
    private val boundaryCallback: MessageBoundaryCallback,
    private val callback: BoundaryPager.Request.Callback
) : FlowCollector<ApolloResponse<ThreadQuery.Data>> {
    override suspend fun emit(response: ApolloResponse<ThreadQuery.Data>) {
        // Cached responses are skipped
        if (!response.isFromCache) {
            response.data?.let { data ->
                val queryThread = data.thread.queryThread
                val items = data.items.items.edges.map { it.node.threadItem }
                boundaryCallback.handleResponse(BoundaryPager.Direction.INITIAL, items, queryThread)

                // handleResponse runs even when the list is empty. The empty case also fires a
                // one-shot zeroLoaded event.
                if (items.isEmpty()) {
                    boundaryCallback.zeroLoaded.postValue(Event(Unit))
                }
            }
            boundaryCallback.loadState.postValue(NetworkState.success())
            callback.recordSuccess()
        }
    }
}
