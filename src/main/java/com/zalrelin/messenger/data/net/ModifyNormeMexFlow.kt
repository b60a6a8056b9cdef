package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifyNormeMexMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the updated auto responder group, or null, after ModifyNormeMexCollector has rejected
 * any error response by throwing.
 */
class ModifyNormeMexFlow(
    private val upstream: Flow<ApolloResponse<ModifyNormeMexMutation.Data>>,
) : Flow<ModifyNormeMexMutation.NormeMexGroup?> {
    override suspend fun collect(collector: FlowCollector<ModifyNormeMexMutation.NormeMexGroup?>) {
        upstream.collect(ModifyNormeMexCollector(collector = collector))
    }
}
