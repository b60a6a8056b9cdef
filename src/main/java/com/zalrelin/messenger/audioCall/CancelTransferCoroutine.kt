package com.zalrelin.messenger.audioCall

import com.zalrelin.messenger.domain.apollo.type.CancelWarmTransferInput
import com.zalrelin.messenger.domain.apollo.type.VoipCallLookupKey
import com.zalrelin.messenger.utils.toVoipCallId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Runs the cancel-warm-transfer request for one call and routes results into the view model's
 * screen state.
 */
internal class CancelTransferCoroutine(
    private val lookupKey: VoipCallLookupKey,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.cancelWarmTransferUseCase.execute(
                CancelWarmTransferInput(
                    voipCallId = lookupKey.toVoipCallId()
                )
            ).collect(CancelTransferCollector(viewModel))
        } catch (e: Exception) {
            Timber.d(e)
            viewModel.screenState.update { currentState ->
                currentState.copy(audioCallErrorResponse = e, cancelWarmTransferError = e)
            }
        }
    }
}
