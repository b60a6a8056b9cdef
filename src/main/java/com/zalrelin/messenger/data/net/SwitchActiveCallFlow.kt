/*
 * Wraps an upstream flow so each switch-active-call response passes through
 * SwitchActiveCallCollector before the caller's collector, and its exceptions end collection and
 * reach the caller of collect.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.SwitchActiveCallMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwitchActiveCallFlow(
    private val upstream: Flow<ApolloResponse<SwitchActiveCallMutation.Data>>
) : Flow<ApolloResponse<SwitchActiveCallMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<SwitchActiveCallMutation.Data>>) {
        upstream.collect(SwitchActiveCallCollector(collector))
    }
}
