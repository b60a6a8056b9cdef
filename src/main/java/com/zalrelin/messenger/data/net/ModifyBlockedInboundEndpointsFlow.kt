/*
 * Turns an untyped upstream flow into typed blocked-inbound-endpoints responses by routing each
 * value through a new validating emitter per collect call, so failures surface as exceptions from
 * collect.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifyBlockedInboundEndpointsMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ModifyBlockedInboundEndpointsFlow(private val upstream: Flow<Any?>):
  Flow<ApolloResponse<ModifyBlockedInboundEndpointsMutation.Data>> {

  override suspend fun collect(collector: FlowCollector<ApolloResponse<ModifyBlockedInboundEndpointsMutation.Data>>) {
    upstream.collect(collector = ModifyBlockedInboundEndpointsEmitter(collector))
  }
}
