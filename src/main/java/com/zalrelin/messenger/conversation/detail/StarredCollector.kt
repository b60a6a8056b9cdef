/*
 * Passes the current thread's detail from each starred-update mutation response to the view
 * model's updateThreadDetail.
 */
package com.zalrelin.messenger.conversation.detail

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateStarredForThreadsMutation
import kotlinx.coroutines.flow.FlowCollector

internal class StarredCollector(private val model: ViewModel) :
    FlowCollector<ApolloResponse<UpdateStarredForThreadsMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UpdateStarredForThreadsMutation.Data>) {
        collectStarred(value)
    }

    private fun collectStarred(response: ApolloResponse<UpdateStarredForThreadsMutation.Data>) {
        // The returned threads are searched by detail id for model.getThreadId(). Missing data, a
        // missing list or no matching thread send null.
        val threadDetail =
            response.data?.updateStarredForThreads?.threads?.find { it.threadDetail.id == model.getThreadId() }?.threadDetail
        model.updateThreadDetail(threadDetail)
    }
}
