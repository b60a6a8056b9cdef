/*
 * Turns a flow of resolve-page mutation responses into a flow of their nullable ResolvePage
 * results by passing each response through ResolvePageCollector, which throws on failed responses.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ResolvePageMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collectable flow that emits successful [ResolvePageMutation.ResolvePage] instances.
 */
class ResolvePageFlow(
    private val flow: Flow<ApolloResponse<ResolvePageMutation.Data>>
) : Flow<ResolvePageMutation.ResolvePage?> {
    override suspend fun collect(collector: FlowCollector<ResolvePageMutation.ResolvePage?>) {
        // Each call wraps the downstream collector in a new ResolvePageCollector.
        flow.collect(ResolvePageCollector(collector))
    }
}
