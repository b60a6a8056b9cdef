/*
 * Collects responses of the blocked-inbound-endpoints mutation. An error in the payload is thrown
 * as a DetailedException out of the collecting call, and a successful payload marks each affected
 * thread as not archived in the view model.
 */
package com.zalrelin.messenger.inbox.threads

import app.error.DetailedException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifyBlockedInboundEndpointsMutation
import kotlinx.coroutines.flow.FlowCollector

internal class BlockedEndpointsCollector(
    private val viewModel: ViewModel
) : FlowCollector<ApolloResponse<ModifyBlockedInboundEndpointsMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<ModifyBlockedInboundEndpointsMutation.Data>) {
        handleResponse(value)
    }

    private suspend fun handleResponse(response: ApolloResponse<ModifyBlockedInboundEndpointsMutation.Data>) {
        // A response with no data or no payload is ignored, and so is an unsuccessful payload with
        // no error text.
        val payload = response.data?.modifyBlockedInboundEndpoints ?: return
        payload.threadOperationError?.takeIf { it.isNotEmpty() }?.let {
            throw DetailedException(payload.threadOperationError)
        }

        // Checked after threadOperationError, so when both are set only that one is thrown.
        payload.errorMessage?.takeIf { it.isNotEmpty() }?.let {
            throw DetailedException(payload.errorMessage)
        }

        if (payload.success) {
            payload.affectedThreadIDs.forEach { threadId ->
                viewModel.modifyThreadEdge(threadId) { node ->
                    node.setArchived(false)
                }
            }
        }
    }
}
