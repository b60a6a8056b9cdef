/*
 * Handles each mark-as-read-only mutation response by finding the current thread among the
 * returned threads and sending its detail to the view model.
 */
package com.zalrelin.messenger.conversation.detail

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.MarkThreadsAsReadOnlyMutation
import kotlinx.coroutines.flow.FlowCollector

internal class MarkReadOnlyCollector(private val model: ViewModel) :
    FlowCollector<ApolloResponse<MarkThreadsAsReadOnlyMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<MarkThreadsAsReadOnlyMutation.Data>) {
        collectMarkReadOnly(value)
    }

    private fun collectMarkReadOnly(response: ApolloResponse<MarkThreadsAsReadOnlyMutation.Data>) {
        // find returns the first thread whose detail id equals model.getThreadId(). Without data
        // or a match the value is null, and it is still forwarded.
        val threadDetail =
            response.data?.markThreadsAsReadOnly?.threads?.find { it.threadDetail.id == model.getThreadId() }?.threadDetail
        model.updateThreadDetail(threadDetail)
    }
}
