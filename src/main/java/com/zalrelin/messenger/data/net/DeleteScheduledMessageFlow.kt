/*
 * Wraps an upstream flow of delete-scheduled-message responses so that each one passes through
 * DeleteScheduledMessageMapper before it reaches the collector. The element type stays the full
 * ApolloResponse.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteScheduledMessageMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteScheduledMessageFlow(
    private val upstream: Flow<ApolloResponse<DeleteScheduledMessageMutation.Data>>,
) : Flow<ApolloResponse<DeleteScheduledMessageMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<DeleteScheduledMessageMutation.Data>>) {
        upstream.collect(DeleteScheduledMessageMapper(collector))
    }
}
