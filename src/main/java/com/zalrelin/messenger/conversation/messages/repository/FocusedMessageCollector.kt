/*
 * Consumes the network responses of a focused-message query and passes the surrounding thread
 * items to the boundary callback as an initial page. The items are assembled in order: the
 * before-page, then the focused item when present, then the after-page. They are forwarded
 * together with the query's thread data. Every non-cached response, even one without data, ends by
 * posting a success load state and recording success on the request callback.
 */
package com.zalrelin.messenger.conversation.messages.repository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.domain.apollo.FocusedMessageQuery
import com.zalrelin.messenger.domain.apollo.fragment.ThreadItem
import com.zalrelin.messenger.utils.BoundaryPager
import kotlinx.coroutines.flow.FlowCollector

internal class FocusedMessageCollector(
    private val boundaryCallback: MessageBoundaryCallback,
    private val callback: BoundaryPager.Request.Callback
) : FlowCollector<ApolloResponse<FocusedMessageQuery.Data>> {
    override suspend fun emit(response: ApolloResponse<FocusedMessageQuery.Data>) {
        // Cached responses are skipped
        if (!response.isFromCache) {
            response.data?.let { data ->
                val queryThread = data.thread.queryThread
                val items = mutableListOf<ThreadItem>()
                items.addAll(data.before.threadBefore.items.edges.map { it.node.threadItem })

                data.focusedMessage.onThreadItem?.threadItem?.let {
                    items.add(it)
                }

                items.addAll(data.after.threadAfter.items.edges.map { it.node.threadItem })

                // An empty combined list skips handleResponse, but success is still reported
                // below.
                if (items.isNotEmpty()) {
                    boundaryCallback.handleResponse(BoundaryPager.Direction.INITIAL, items, queryThread)
                }
            }
            boundaryCallback.loadState.postValue(NetworkState.success())
            callback.recordSuccess()
        }
    }
}
