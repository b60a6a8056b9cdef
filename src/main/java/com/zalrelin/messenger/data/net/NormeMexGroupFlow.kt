package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.NormeMexGroupQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwraps each response to its normeMexGroup, which may be null; GraphQL errors or missing
 * data throw from collect.
 */
internal class NormeMexGroupFlow(
        private val flow: Flow<ApolloResponse<NormeMexGroupQuery.Data>>,
) : Flow<NormeMexGroupQuery.NormeMexGroup?> {

    override suspend fun collect(collector: FlowCollector<NormeMexGroupQuery.NormeMexGroup?>) {
        // Downstream receives the group, not the raw response.
        flow.collect(NormeMexGroupCollector(collector))
    }

}
