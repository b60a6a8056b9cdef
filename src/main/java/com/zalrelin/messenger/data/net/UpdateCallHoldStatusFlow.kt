/*
 * Wraps a flow of UpdateCallHoldStatusMutation responses so that every response is checked by
 * UpdateCallHoldStatusResponseCollector before reaching the caller's collector.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateCallHoldStatusMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateCallHoldStatusFlow(private val flow: Flow<ApolloResponse<UpdateCallHoldStatusMutation.Data>>) :
    Flow<ApolloResponse<UpdateCallHoldStatusMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<UpdateCallHoldStatusMutation.Data>>) {
        // The validator is built per collection, and its exceptions end this collect call.
        flow.collect(UpdateCallHoldStatusResponseCollector(collector))
    }
}
