/*
 * Undoes a block-and-archive as a suspend job run with a coroutine scope. It sends one request
 * that unblocks the blocked endpoint and unarchives the threads listed in the result, then passes
 * the emitted values to BlockedEndpointsCollector. After that it asks the view model to refresh.
 * Errors go to the view model's error event instead of escaping.
 */
package com.zalrelin.messenger.inbox.threads

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.conversation.BlockAndArchiveResult
import com.zalrelin.messenger.domain.apollo.type.InboundEndpointInput
import com.zalrelin.messenger.domain.apollo.type.ModifyBlockedInboundEndpointsInput
import com.zalrelin.messenger.domain.interactor.ModifyBlockedInboundEndpointsInteractor
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class UndoBlockAndArchive(
    private val blockAndArchiveResult: BlockAndArchiveResult,
    private val modifyBlockedInboundEndpoints: ModifyBlockedInboundEndpointsInteractor,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The flow is collected to its end before the refresh, so the refresh follows the
            // server's reply. If affectedThreadIDs is null, that field is left absent from the
            // input.
            modifyBlockedInboundEndpoints.modifyBlockedInboundEndpoints(
                ModifyBlockedInboundEndpointsInput(
                    endpointsToUnblock = Optional.presentIfNotNull(
                        listOf(
                            InboundEndpointInput(
                                blockAndArchiveResult.blockableEndpoint.endpointType,
                                blockAndArchiveResult.blockableEndpoint.endpointValue
                            )
                        )
                    ),
                    threadIDsToUnarchive = Optional.presentIfNotNull(
                        blockAndArchiveResult.affectedThreadIDs
                    )
                )
            ).collect(BlockedEndpointsCollector(viewModel))
            viewModel.refreshNow.value = Event(Unit)
        } catch (e: Exception) {
            // Cancellation is rethrown so the job stops with its scope; other errors are logged
            // and then reported.
            if (e is CancellationException) throw e
            Timber.d(e)
            viewModel.error.value = Event(e)
        }
    }
}
