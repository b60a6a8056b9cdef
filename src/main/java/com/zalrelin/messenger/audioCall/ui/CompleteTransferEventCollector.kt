/*
 * Reacts to the outcome of completing a warm transfer. It first resets the in-progress flag, then
 * launches a coroutine on fullScreenScope that ends the interim call group on the service, shows a
 * snackbar and clears view-model state. CompleteTransferEventFlow feeds it states that have
 * already passed its filter, and emit hands each one to onCompleteTransferEvent. Emit returns once
 * that work is launched, so the upstream flow is not held while snackbars show.
 */
package com.zalrelin.messenger.audioCall.ui

import android.content.Context
import app.error.display.ErrorMapper
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.AudioCallService
import com.zalrelin.messenger.audioCall.AudioCallViewModel
import com.zalrelin.messenger.audioCall.AudioCallViewModel.ScreenState
import com.zalrelin.messenger.audioCall.CallStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class CompleteTransferEventCollector(
    private val fullScreenScope: CoroutineScope,
    private val completeWarmTransferRequestInProgressState: MutableState<Boolean>,
    private val context: Context,
    private val viewModel: AudioCallViewModel,
    private val serviceUpdatedState: State<AudioCallService?>,
    private val scaffoldState: ScaffoldState,
) : FlowCollector<ScreenState> {

    suspend fun onCompleteTransferEvent(screenState: ScreenState) {
        // Cleared before the launch, so the flag drops at once, even before the handling coroutine
        // is dispatched.
        completeWarmTransferRequestInProgressState.value = false

        fullScreenScope.launch {
            // The success block and the hide-button block are independent; when both hold,
            // interimGroupFinished runs only once.
            screenState.completeWarmTransferResponse?.let {
                if (it.res?.success == true) {
                    val element = it.args.interimGroup
                    // Null when the interim group has no secondary state, and passed on as null.
                    val secondaryState = element.secondaryState
                        ?.parentLocalGroupId

                    serviceUpdatedState.value?.interimGroupFinished(
                        element.localGroupId,
                        secondaryState,
                        it.callSyncData,
                        CallStatus.TRANSFERRED,
                    )

                    val message = context.getString(R.string.call_transferred)
                    // Launched on its own because showSnackbar suspends until the snackbar is
                    // dismissed. Run inline, it would hold back the steps below, including
                    // clearTransferState.
                    fullScreenScope.launch { scaffoldState.snackbarHostState.showSnackbar(message) }
                }
            }

            screenState.completeWarmTransferResponse?.let {
                if (it.res?.hideCompleteTransferButton == true) {
                    val element = it.args.interimGroup

                    val secondaryState = element.secondaryState
                        ?.parentLocalGroupId

                    if (!it.res.success) serviceUpdatedState.value?.interimGroupFinished(
                        element.localGroupId,
                        secondaryState,
                        it.callSyncData,
                        CallStatus.TRANSFERRED
                    )
                    // Runs whenever the button is to be hidden, whether or not the transfer
                    // succeeded.
                    viewModel.clearCallState()
                }
            }

            // True for any error, and for a response whose res is null or not successful. An event
            // holding both a success response and an error therefore shows both snackbars.
            if (screenState.warmTransferCompletionError != null || screenState.completeWarmTransferResponse?.res?.success != true) {
                // The failure is shown: the request's error, else the server's message, else a plain "Transfer failed".
                val message = screenState.warmTransferCompletionError?.let { ErrorMapper.getErrorMessage(context, it.error) }
                    ?: screenState.completeWarmTransferResponse?.res?.errorMessage?.ifEmpty { null }
                    ?: context.getString(R.string.transfer_failed)
                fullScreenScope.launch { scaffoldState.snackbarHostState.showSnackbar(message) }
            }

            // Runs last on every path, after the success, hide and failure checks.
            viewModel.clearTransferState()
        }
    }

    override suspend fun emit(value: ScreenState) {
        onCompleteTransferEvent(value)
    }
}
