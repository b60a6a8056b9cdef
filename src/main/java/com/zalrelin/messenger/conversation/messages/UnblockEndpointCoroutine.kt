/*
 * Sends a mutation that unblocks one inbound endpoint and routes its outcome to the view model.
 * The response flow is collected by UnblockResponseCollector. Any failure, including the
 * exceptions that collector throws, is logged and ends in viewModel.error.
 */
package com.zalrelin.messenger.conversation.messages

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.domain.apollo.type.InboundEndpointInput
import com.zalrelin.messenger.domain.apollo.type.ModifyBlockedInboundEndpointsInput
import com.zalrelin.messenger.domain.interactor.ModifyBlockedInboundEndpointsInteractor
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class UnblockEndpointCoroutine(
    private val endpointType: BlockedInboundEndpointType,
    private val endpointValue: String,
    private val modifyBlockedInboundEndpoints: ModifyBlockedInboundEndpointsInteractor,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Only endpointsToUnblock is present, holding one endpoint built from the constructor
            // values.
            val input = ModifyBlockedInboundEndpointsInput(
                endpointsToUnblock = Optional.present(
                    listOf(
                        InboundEndpointInput(
                            type = endpointType,
                            value = endpointValue
                        )
                    )
                ),
            )
            modifyBlockedInboundEndpoints.modifyBlockedInboundEndpoints(input)
                .collect(UnblockResponseCollector(viewModel))
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops when its scope is cancelled,
            // instead of being reported as an error.
            if (e is CancellationException) throw e
            Timber.d(e)
            viewModel.error.value = Event(e)
        }
    }
}
