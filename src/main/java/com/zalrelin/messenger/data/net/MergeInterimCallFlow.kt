/*
 * Turns an untyped upstream flow into typed merge-call responses by routing collection through
 * MergeInterimCallCollector, which throws on GraphQL errors or missing data.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.MergeInterimCallMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MergeInterimCallFlow(
    private val upstream: Flow<*>,
) : Flow<ApolloResponse<MergeInterimCallMutation.Data>> {

    override suspend fun collect(collector: FlowCollector<ApolloResponse<MergeInterimCallMutation.Data>>) {
        upstream.collect(MergeInterimCallCollector(collector))
    }
}
