/*
 * Keeps the upstream unassociate-threads response type, but each collection wraps the downstream
 * collector in UnassociateThreadsWithEntityMapper. Every response is checked before delivery, and
 * a failing one ends collection.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UnassociateThreadsWithEntityMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnassociateThreadsWithEntityFlow(
    private val upstream: Flow<ApolloResponse<UnassociateThreadsWithEntityMutation.Data>>,
) : Flow<ApolloResponse<UnassociateThreadsWithEntityMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<UnassociateThreadsWithEntityMutation.Data>>) {
        upstream.collect(UnassociateThreadsWithEntityMapper(collector))
    }
}
