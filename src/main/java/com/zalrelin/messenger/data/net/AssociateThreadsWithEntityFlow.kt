/*
 * Wraps an upstream response flow so that each response is checked by
 * AssociateThreadsWithEntityCollector before it reaches the caller's collector, and a failed check
 * throws out of collect.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.AssociateThreadsWithEntityMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AssociateThreadsWithEntityFlow(
    private val upstream: Flow<ApolloResponse<AssociateThreadsWithEntityMutation.Data>>
) : Flow<ApolloResponse<AssociateThreadsWithEntityMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<AssociateThreadsWithEntityMutation.Data>>) {
        upstream.collect(AssociateThreadsWithEntityCollector(collector))
    }
}
