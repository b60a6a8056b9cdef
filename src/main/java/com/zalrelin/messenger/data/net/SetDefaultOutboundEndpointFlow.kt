/*
 * Exposes the same response type as its upstream, but on collect it pipes each element through a
 * new SetDefaultOutboundEndpointCollector. Any error response aborts collection with an exception
 * instead of being emitted.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.SetDefaultOutboundEndpointMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetDefaultOutboundEndpointFlow(
    private val upstream: Flow<ApolloResponse<SetDefaultOutboundEndpointMutation.Data>>,
) : Flow<ApolloResponse<SetDefaultOutboundEndpointMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<SetDefaultOutboundEndpointMutation.Data>>) {
        upstream.collect(SetDefaultOutboundEndpointCollector(collector = collector))
    }
}
