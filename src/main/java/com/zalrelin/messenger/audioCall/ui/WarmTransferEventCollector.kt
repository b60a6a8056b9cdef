/*
 * Handles the result of a transfer request. It collapses the expanded UI at once, then launches a
 * coroutine on fullScreenScope that hides the transfer keypad and either finishes a blind transfer
 * with a snackbar or adds the new interim call group to the service. Emit hands each state to
 * onWarmTransferEvent, which returns as soon as the coroutine is launched. Each path of the
 * coroutine ends by clearing view-model state.
 */
package com.zalrelin.messenger.audioCall.ui

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.call.keypad.BottomSheet
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.AudioCallService
import com.zalrelin.messenger.audioCall.AudioCallViewModel
import com.zalrelin.messenger.audioCall.AudioCallViewModel.ScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

internal class WarmTransferEventCollector(
    private val fullScreenScope: CoroutineScope,
    private val expandedState: MutableState<Boolean>,
    private val bottomSheetState: ModalBottomSheetState,
    private val viewModel: AudioCallViewModel,
    private val currentBottomSheetState: MutableState<BottomSheet?>,
    private val scaffoldState: ScaffoldState,
    private val context: Context,
    private val completeWarmTransferRequestInProgressState: MutableState<Boolean>,
    private val serviceUpdatedState: State<AudioCallService?>,
) : FlowCollector<ScreenState> {
    suspend fun onWarmTransferEvent(screenState: ScreenState) {
        expandedState.value = false

        fullScreenScope.launch {
            // An error-only event arrives here with no result. Only interim state is cleared; the
            // keypad is not hidden and no snackbar shows.
            if (screenState.transferVoipCallRes == null) {
                viewModel.clearInterimState()
                return@launch
            }

            if (currentBottomSheetState.value is BottomSheet.TransferKeypad) {
                // hide suspends until the sheet is hidden, so the steps below wait for it.
                bottomSheetState.hide()
            }

            // A successful non-warm transfer ends here without an interim group. A failed one
            // falls through to the checks below.
            if (!screenState.transferVoipCallRes.args.input.warmTransfer && screenState.transferVoipCallRes.res.success) {
                fullScreenScope.launch { scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.call_transferred)) }
                viewModel.clearCompletedActions()
                completeWarmTransferRequestInProgressState.value = false
                return@launch
            }

            // Interim state is cleared and the in-progress flag reset on this path.
            if (screenState.transferVoipCallRes.interimGroup == null) {
                // Records both flags so a missing group can be traced to the request kind and its
                // outcome.
                Bugsnag.leaveBreadcrumb(
                    "Interim group is null",
                    mapOf(
                        "warmTransfer" to screenState.transferVoipCallRes.args.input.warmTransfer,
                        "success" to screenState.transferVoipCallRes.res.success
                    ),
                    BreadcrumbType.LOG
                )
                Timber.e("Interim group is null")
                completeWarmTransferRequestInProgressState.value = false
                viewModel.clearInterimState()
                return@launch
            }

            // If the service is not bound, the group is not added, but interim state is still
            // cleared. The in-progress flag is left unchanged on this path.
            serviceUpdatedState.value?.addCallGroupDefault(screenState.transferVoipCallRes.interimGroup)
            viewModel.clearInterimState()
        }
    }

    override suspend fun emit(value: ScreenState) {
        onWarmTransferEvent(value)
    }
}
