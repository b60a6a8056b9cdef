/*
 * Maps a flow of update-entity responses to a flow of entity details by routing each response
 * through UpdateEntityCollector. Exceptions thrown there end collection and reach the caller of
 * collect.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateEntityMutation
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] of [EntityDetail]s.
 */
class UpdateEntityFlow(
    private val upstream: Flow<ApolloResponse<UpdateEntityMutation.Data>>
) : Flow<EntityDetail?> {
    override suspend fun collect(collector: FlowCollector<EntityDetail?>) {
        upstream.collect(UpdateEntityCollector(collector))
    }
}
