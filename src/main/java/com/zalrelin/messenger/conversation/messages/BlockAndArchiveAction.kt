/*
 * Blocks one endpoint and asks the server to archive that endpoint's threads, as a suspending
 * action run in a coroutine scope. It builds a mutation input holding just this endpoint and
 * collects the interactor's response flow into BlockAndArchiveCollector, which posts the success
 * event on the view model. Any failure other than cancellation is logged and sent to the view
 * model's error event, including a DetailedException thrown by the collector.
 */
package com.zalrelin.messenger.conversation.messages

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.conversation.BlockableEndpoint
import com.zalrelin.messenger.domain.apollo.type.InboundEndpointInput
import com.zalrelin.messenger.domain.apollo.type.ModifyBlockedInboundEndpointsInput
import com.zalrelin.messenger.domain.interactor.ModifyBlockedInboundEndpointsInteractor
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class BlockAndArchiveAction(
    private val blockableEndpoint: BlockableEndpoint,
    private val modifyBlockedInboundEndpoints: ModifyBlockedInboundEndpointsInteractor,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Archiving is always requested together with the block, and the endpoint list always
            // holds exactly one entry.
            val modifyBlockedInboundEndpointsInput =
                ModifyBlockedInboundEndpointsInput(
                    archiveThreadsForEndpointsBeingBlocked = Optional.present(true),
                    endpointsToBlock = Optional.present(
                        listOf(
                            InboundEndpointInput(
                                type = blockableEndpoint.endpointType,
                                value = blockableEndpoint.endpointValue
                            )
                        )
                    )
                )
            modifyBlockedInboundEndpoints.modifyBlockedInboundEndpoints(
                modifyBlockedInboundEndpointsInput
            ).collect(BlockAndArchiveCollector(viewModel, blockableEndpoint))
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops normally instead of showing up as a
            // user-facing error.
            if (e is CancellationException) throw e
            Timber.d(e)
            viewModel.error.value = Event(e)
        }
    }
}
