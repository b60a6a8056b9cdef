/*
 * Exposes a flow of delete-media payloads by collecting upstream responses through
 * DeleteUserMediaCollector. That collector throws on failure and otherwise emits the payload.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteUserMediaMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] of the result of deleting a user media.
 */
class DeleteUserMediaFlow(
    private val upstream: Flow<ApolloResponse<DeleteUserMediaMutation.Data>>
) : Flow<DeleteUserMediaMutation.DeleteUserMedia?> {

    override suspend fun collect(collector: FlowCollector<DeleteUserMediaMutation.DeleteUserMedia?>) {
        // The element type changes from response to payload, and each upstream response gives at
        // most one downstream emission.
        upstream.collect(DeleteUserMediaCollector(collector))
    }
}
