/*
 * Runs the cancel-warm-transfer request as a suspend block and feeds each emission to
 * CancelTransferCollector. Any exception other than cancellation becomes error state.
 */
package com.zalrelin.messenger.audioCall

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class CancelTransferCoroutine(
    private val args: AudioCallViewModel.CancelWarmTransferArgs,
    private val viewModel: AudioCallViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.cancelWarmTransfer.cancelWarmTransfer(args.input).collect(CancelTransferCollector(args, viewModel))
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine ends normally instead of being recorded as
            // a screen error.
            if (e is CancellationException) throw e
            Timber.d(e)
            // One update sets both the general error and the cancel-specific error, which keeps
            // the args.
            viewModel.screenState.update { currentState ->
                currentState.copy(
                    error = e,
                    warmTransferCancellationError = AudioCallViewModel.CancelWarmTransferError(args = args, error = e)
                )
            }
        }
    }
}
