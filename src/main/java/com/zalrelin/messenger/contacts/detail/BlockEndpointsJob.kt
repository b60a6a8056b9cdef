/*
 * Sends a mutation that adds the given endpoints to the blocked inbound list, then asks the view
 * model to reload that list using the supplied query interactor. The reload starts only after the
 * mutation flow finishes without throwing; an exception skips it and goes to the view model's
 * error as an Event.
 */
package com.zalrelin.messenger.contacts.detail

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.InboundEndpointInput
import com.zalrelin.messenger.domain.apollo.type.ModifyBlockedInboundEndpointsInput
import com.zalrelin.messenger.domain.interactor.GetBlockedInboundEndpoints
import com.zalrelin.messenger.domain.interactor.ModifyBlockedInboundEndpointsInteractor
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import timber.log.Timber

internal class BlockEndpointsJob(
    private val endpointsToBlock: List<InboundEndpointInput>,
    private val modifyBlockedInboundEndpoints: ModifyBlockedInboundEndpointsInteractor,
    private val viewModel: ViewModel,
    private val blockedInboundEndpoints: GetBlockedInboundEndpoints
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Optional.present marks the list as set in the input, even when the list is empty.
            val input = ModifyBlockedInboundEndpointsInput(
                endpointsToBlock = Optional.present(endpointsToBlock)
            )

            // collect() with no collector drains the flow only to wait for it to end, and its
            // responses are discarded.
            modifyBlockedInboundEndpoints.modifyBlockedInboundEndpoints(input).collect()
            viewModel.fetchBlockedEndpoints(blockedInboundEndpoints)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.d(e)
            viewModel.error.value = Event(e)
        }
    }
}
