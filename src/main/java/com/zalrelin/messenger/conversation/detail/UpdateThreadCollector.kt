/*
 * Hands the thread detail from each update-thread mutation response to the view model's
 * updateThreadDetail.
 */
package com.zalrelin.messenger.conversation.detail

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateThreadMutation
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateThreadCollector(private val model: ViewModel) :
    FlowCollector<ApolloResponse<UpdateThreadMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UpdateThreadMutation.Data>) {
        collectUpdateThread(value)
    }

    private fun collectUpdateThread(response: ApolloResponse<UpdateThreadMutation.Data>) {
        // No id check is made, and a null at any step sends null to updateThreadDetail.
        model.updateThreadDetail(response.data?.updateThread?.thread?.threadDetail)
    }
}
