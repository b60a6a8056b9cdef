/*
 * Runs one voice-call creation request as a suspend block for a coroutine scope and passes every
 * response to CreateVoiceCallCollector. Any failure other than cancellation is written to the
 * ViewModel's screen state, logged and posted as an error event.
 */
package com.zalrelin.messenger.dialpad

import com.zalrelin.messenger.domain.interactor.VoiceCallRequest
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber as a_2

internal class CreateVoiceCallCoroutine(
    private val call: VoiceCallRequest,
    private val args: ViewModel.CreateVoiceCallArgs,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            call.execute(args.input).collect(
                CreateVoiceCallCollector(
                    args = args,
                    vm = viewModel
                )
            )
        } catch (e: Exception) {
            // Rethrowing cancellation lets the scope stop the coroutine normally instead of
            // reporting it as a failed call.
            if (e is CancellationException) throw e
            // The exception is stored both as the call-specific error and as the general error,
            // and loading is cleared so the screen leaves its busy state.
            viewModel.screenState.update {
                it.copy(
                    createVoiceCallError = ViewModel.CreateVoiceCallError(e),
                    error = e,
                    loading = false,
                )
            }
            a_2.d(e)
            viewModel.error.value = Event(e)
        }
    }
}
