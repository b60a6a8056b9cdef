/*
 * Feeds each mark-as-read mutation response back to the detail screen by picking the current
 * thread's detail from the returned threads and passing it to updateThreadDetail.
 */
package com.zalrelin.messenger.conversation.detail

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.MarkThreadsAsReadConversationDetailMutation
import kotlinx.coroutines.flow.FlowCollector

internal class MarkReadCollector(private val model: ViewModel) :
    FlowCollector<ApolloResponse<MarkThreadsAsReadConversationDetailMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<MarkThreadsAsReadConversationDetailMutation.Data>) {
        collectMarkRead(value)
    }

    private fun collectMarkRead(response: ApolloResponse<MarkThreadsAsReadConversationDetailMutation.Data>) {
        // Threads are matched by detail id against model.getThreadId() and the first match wins.
        // Null data, a null thread list or no match all give null.
        val threadDetail =
            response.data?.markThreadsAsRead?.threads?.find { it.threadDetail.id == model.getThreadId() }?.threadDetail
        // null is passed on as well, so updateThreadDetail must accept a missing detail.
        model.updateThreadDetail(threadDetail)
    }
}
