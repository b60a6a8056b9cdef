/*
 * Collects end-interim-call mutation responses into a shared AtomicReference, so the reference
 * ends up holding the payload of the last network response.
 */
package com.zalrelin.messenger.audioCall

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.domain.apollo.EndInterimCallMutation
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicReference

internal class EndInterimCallCollector(
    private val result: AtomicReference<EndInterimCallMutation.EndInterimCall?>,
) : FlowCollector<ApolloResponse<EndInterimCallMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<EndInterimCallMutation.Data>) {
        handleResponse(value)
    }

    suspend fun handleResponse(response: ApolloResponse<EndInterimCallMutation.Data>) {
        // Cached responses are ignored
        if (response.isFromCache) {
            return
        }
        // A response without data stores null, replacing any earlier payload; skipped cached
        // responses leave the reference unchanged.
        result.set(response.data?.endInterimCall)
    }
}
