/*
 * Wraps an upstream response flow so that each collection routes responses through a fresh
 * AssociateAttributionCollector; the first failing response throws out of collect and ends the
 * collection.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.AssociateAttributionMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AssociateAttributionFlow(
    private val upstream: Flow<ApolloResponse<AssociateAttributionMutation.Data>>,
) : Flow<ApolloResponse<AssociateAttributionMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<AssociateAttributionMutation.Data>>) {
        upstream.collect(AssociateAttributionCollector(collector = collector))
    }
}
