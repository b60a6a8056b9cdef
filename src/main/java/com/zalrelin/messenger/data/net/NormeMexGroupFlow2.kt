/*
 * Turns a flow of CreateNormeMexGroupMutation responses into a flow of the created group fragment.
 * It collects upstream through CreateNormeMexGroupCollector, which throws on failed responses and
 * emits a nullable NormeMexGroup for the rest.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CreateNormeMexGroupMutation
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NormeMexGroupFlow2(private val upstream: Flow<ApolloResponse<CreateNormeMexGroupMutation.Data>>) :
    Flow<NormeMexGroup?> {
    override suspend fun collect(collector: FlowCollector<NormeMexGroup?>) {
        upstream.collect(
            CreateNormeMexGroupCollector(collector)
        )
    }
}
