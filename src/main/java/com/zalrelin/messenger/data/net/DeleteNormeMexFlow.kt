package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteNormeMexMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a mutation response flow and emits only the success flag; each upstream response passes
 * through DeleteNormeMexCollector, which may throw.
 */
class DeleteNormeMexFlow(
    private val upstream: Flow<ApolloResponse<DeleteNormeMexMutation.Data>>,
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(DeleteNormeMexCollector(collector = collector))
    }
}
