/*
 * Unblocks a list of inbound endpoints as a suspending function object: it sends one modify
 * request, then has the ViewModel reload the blocked list. A failure is logged and posted to the
 * ViewModel's error holder as an Event, but coroutine cancellation is rethrown.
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

internal class UnblockEndpoints(
    private val endpointsToUnblock: List<InboundEndpointInput>,
    private val modifyBlockedInboundEndpoints: ModifyBlockedInboundEndpointsInteractor,
    private val viewModel: ViewModel,
    private val blockedInboundEndpoints: GetBlockedInboundEndpoints,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Only the unblock list is set, and because it is non-null it is always sent as
            // present, even when empty.
            val modifyInput = ModifyBlockedInboundEndpointsInput(
                endpointsToUnblock = Optional.presentIfNotNull(endpointsToUnblock)
            )
            // collect() waits for the flow to complete, so the mutation finishes before the
            // refetch below.
            modifyBlockedInboundEndpoints.modifyBlockedInboundEndpoints(modifyInput).collect()
            viewModel.fetchBlockedEndpoints(blockedInboundEndpoints)
        } catch (ex: Exception) {
            // Rethrowing keeps cancellation working instead of reporting it as an error.
            if (ex is CancellationException) throw ex
            Timber.d(ex)
            viewModel.error.value = Event(ex)
        }
    }
}
