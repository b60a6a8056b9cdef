/*
 * Wraps a flow of UpdateEntityProfileMutation responses so that collecting it routes each upstream
 * item through UpdateEntityProfileCollector, which throws on a failed response and passes
 * successful ones unchanged to the caller's collector.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateEntityProfileMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateEntityProfileFlow(private val upstream: Flow<ApolloResponse<UpdateEntityProfileMutation.Data>>) :
    Flow<ApolloResponse<UpdateEntityProfileMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<UpdateEntityProfileMutation.Data>>) {
        upstream.collect(
            UpdateEntityProfileCollector(collector)
        )
    }
}
