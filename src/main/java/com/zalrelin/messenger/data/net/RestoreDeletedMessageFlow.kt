/*
 * Wraps restore-deleted-message responses so that collecting them applies
 * RestoreDeletedMessageCollector's checks.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.RestoreDeletedMessageMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RestoreDeletedMessageFlow(
    private val upstream: Flow<ApolloResponse<RestoreDeletedMessageMutation.Data>>
) : Flow<ApolloResponse<RestoreDeletedMessageMutation.Data>> {
    override suspend fun collect(
        collector: FlowCollector<ApolloResponse<RestoreDeletedMessageMutation.Data>>
    ) {
        // Validation happens lazily, only while a subscriber is collecting.
        upstream.collect(RestoreDeletedMessageCollector(collector))
    }
}
