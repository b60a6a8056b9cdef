/*
 * Flow collector that copies the blocked inbound endpoints from each query response into the view
 * model's blockedEndpoints value and into its syncedEntityData snapshot.
 */
package com.zalrelin.messenger.contacts.detail

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.BlockedInboundEndpointsQuery
import kotlinx.coroutines.flow.FlowCollector

internal class BlockedEndpointsCollector(
    private val model: ViewModel
) : FlowCollector<ApolloResponse<BlockedInboundEndpointsQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<BlockedInboundEndpointsQuery.Data>) {
        return collectBlockedEndpoints(value)
    }

    private suspend fun collectBlockedEndpoints(
        response: ApolloResponse<BlockedInboundEndpointsQuery.Data>
    ) {
        // Responses without data are ignored, so both values keep what they had.
        val data = response.data ?: return

        model.blockedEndpoints.value = data.blockedInboundEndpoints
        // If syncedEntityData is null it stays null; otherwise it is replaced by a copy holding
        // the new list.
        model.syncedEntityData = model.syncedEntityData?.copy(
            blockedEndpoints = data.blockedInboundEndpoints
        )
    }
}
