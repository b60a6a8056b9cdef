/*
 * Fetches blocked inbound endpoints of the phone, email and fax types and passes each response to
 * a BlockedEndpointsCollector, which updates the view model. Failures other than cancellation are
 * logged and posted to the view model's error as an Event.
 */
package com.zalrelin.messenger.contacts.detail

import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.domain.interactor.GetBlockedInboundEndpoints
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class FetchBlockedEndpointsJob(
    private val blockedInboundEndpoints: GetBlockedInboundEndpoints,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Endpoint types outside this list are not requested.
            val types = listOf(
                BlockedInboundEndpointType.PHONE,
                BlockedInboundEndpointType.EMAIL,
                BlockedInboundEndpointType.FAX
            )
            blockedInboundEndpoints
                .getBlockedInboundEndpoints(types)
                .collect(BlockedEndpointsCollector(viewModel))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.d(e)
            viewModel.error.value = Event(e)
        }
    }
}
