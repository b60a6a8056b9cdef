/*
 * Wraps a flow of DialInterimCallMutation responses so that collecting it routes every upstream
 * item through DialInterimCallCollector, which throws on failed responses and forwards the rest to
 * the caller's collector.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DialInterimCallMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DialInterimCallFlow(private val upstream: Flow<ApolloResponse<DialInterimCallMutation.Data>>) :
    Flow<ApolloResponse<DialInterimCallMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<DialInterimCallMutation.Data>>) {
        upstream.collect(
            DialInterimCallCollector(collector)
        )
    }
}
