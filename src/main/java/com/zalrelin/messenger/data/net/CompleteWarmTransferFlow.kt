/*
 * Wraps a flow of CompleteWarmTransferMutation responses so that collecting it passes every
 * response through CompleteWarmTransferResponseCollector before it reaches the caller's collector.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CompleteWarmTransferMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CompleteWarmTransferFlow(private val flow: Flow<ApolloResponse<CompleteWarmTransferMutation.Data>>) : Flow<ApolloResponse<CompleteWarmTransferMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<CompleteWarmTransferMutation.Data>>) {
        // A new validating collector is created on each collect call, and any exception it throws
        // ends this collection.
        flow.collect(CompleteWarmTransferResponseCollector(collector))
    }
}
