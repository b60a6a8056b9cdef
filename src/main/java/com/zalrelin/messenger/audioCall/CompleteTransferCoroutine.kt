package com.zalrelin.messenger.audioCall

import com.zalrelin.messenger.domain.apollo.type.CompleteWarmTransferInput
import com.zalrelin.messenger.domain.apollo.type.VoipCallLookupKey
import com.zalrelin.messenger.utils.toVoipCallId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Runs the complete-warm-transfer request for one call and routes results into the view model's
 * screen state.
 */
internal class CompleteTransferCoroutine(
    private val lookupKey: VoipCallLookupKey,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.completeWarmTransferUseCase.execute(
                CompleteWarmTransferInput(
                    voipCallId = lookupKey.toVoipCallId()
                )
            ).collect(CompleteTransferCollector(viewModel))
        } catch (e: Exception) {
            Timber.d(e)
            viewModel.screenState.update { currentState ->
                currentState.copy(audioCallErrorResponse = e, completeWarmTransferError = e)
            }
        }
    }
}
