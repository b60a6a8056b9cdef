/*
 * Wraps a raw delete-saved-message response flow so that every collect call sends its items
 * through a new DeleteSavedMessageCollector. Rejected responses surface as exceptions from
 * collect.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteSavedMessageMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteSavedMessageFlow(
    private val upstream: Flow<ApolloResponse<DeleteSavedMessageMutation.Data>>,
) : Flow<ApolloResponse<DeleteSavedMessageMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<DeleteSavedMessageMutation.Data>>) {
        upstream.collect(DeleteSavedMessageCollector(collector))
    }
}
