/*
 * Runs the complete-warm-transfer request through execute and feeds each emission to
 * CompleteTransferCollector. Any exception other than cancellation becomes error state.
 */
package com.zalrelin.messenger.audioCall

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class CompleteTransferCoroutine(
    private val args: AudioCallViewModel.CompleteWarmTransferArgs,
    private val viewModel: AudioCallViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.completeWarmTransfer.execute(args.input).collect(CompleteTransferCollector(args, viewModel))
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine ends normally instead of being recorded as
            // a screen error.
            if (e is CancellationException) throw e
            Timber.d(e)
            // One update sets both the general error and the completion-specific error, which
            // keeps the args.
            viewModel.screenState.update { currentState ->
                currentState.copy(
                    error = e,
                    warmTransferCompletionError = AudioCallViewModel.CompleteWarmTransferError(args = args, error = e)
                )
            }
        }
    }
}
