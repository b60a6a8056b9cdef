/*
 * Wraps a flow of PortInContactsMutation responses so that collecting it sends every upstream item
 * through PortInContactsCollector, which throws on an unsuccessful response and forwards
 * successful ones unchanged to the caller's collector.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.PortInContactsMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PortInContactsFlow(private val upstream: Flow<ApolloResponse<PortInContactsMutation.Data>>) :
    Flow<ApolloResponse<PortInContactsMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<PortInContactsMutation.Data>>) {
        upstream.collect(
            PortInContactsCollector(collector)
        )
    }
}
