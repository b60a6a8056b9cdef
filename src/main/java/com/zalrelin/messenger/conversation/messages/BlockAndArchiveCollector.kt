/*
 * Turns each block-and-archive mutation response into either a thrown DetailedException or a
 * success event on the view model; anything thrown leaves the collect call and is caught by the
 * action that started it.
 */
package com.zalrelin.messenger.conversation.messages

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.BlockAndArchiveResult
import com.zalrelin.messenger.conversation.BlockableEndpoint
import com.zalrelin.messenger.domain.apollo.ModifyBlockedInboundEndpointsMutation
import com.zalrelin.messenger.utils.Event
import app.error.DetailedException
import kotlinx.coroutines.flow.FlowCollector

internal class BlockAndArchiveCollector(
    private val model: ViewModel,
    private val blockableEndpoint: BlockableEndpoint
) :
    FlowCollector<ApolloResponse<ModifyBlockedInboundEndpointsMutation.Data>> {

    override suspend fun emit(value: ApolloResponse<ModifyBlockedInboundEndpointsMutation.Data>) {
        handleBlockResponse(value)
    }

    private suspend fun handleBlockResponse(response: ApolloResponse<ModifyBlockedInboundEndpointsMutation.Data>) {
        // A response with no data or no payload is ignored: nothing is thrown and no event is
        // posted.
        response.data?.modifyBlockedInboundEndpoints?.also { blockData ->

            if (blockData.threadOperationError?.isNotEmpty() == true) {
                throw DetailedException(blockData.threadOperationError)
            }
            if (blockData.errorMessage?.isNotEmpty() == true) {
                throw DetailedException(blockData.errorMessage)
            }
            // If success is false and there is no error text, nothing happens. On success the
            // event carries a copy of the endpoint marked as blocked, and a missing list of
            // affected threads becomes empty.
            if (blockData.success) {
                model.blockAndArchiveSuccessResult.value = Event(
                    BlockAndArchiveResult(
                        R.string.blocked_and_archived,
                        blockableEndpoint.copy(isBlocked = true),
                        affectedThreadIDs = blockData.affectedThreadIDs ?: emptyList()
                    )
                )
            }
        }
    }

}
