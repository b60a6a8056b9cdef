/*
 * Handles warm-transfer cancellation results. It clears the transfer flag, then in a coroutine on
 * the given scope reports the interim call group as finished to the service and clears the call
 * state. A successful response marks the group TRANSFER_CANCELED, and so does a failed response
 * that asks to hide the cancel-transfer button. An error marks the group TRANSFER_FAILED with no
 * sync data.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zalrelin.messenger.audioCall.AudioCallService
import com.zalrelin.messenger.audioCall.AudioCallViewModel
import com.zalrelin.messenger.audioCall.AudioCallViewModel.ScreenState
import com.zalrelin.messenger.audioCall.CallStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TransferResultCollector(
    private val scope: CoroutineScope,
    private val transferFlag: MutableState<Boolean>,
    private val viewModel: AudioCallViewModel,
    private val serviceUpdated: State<AudioCallService?>
) : FlowCollector<ScreenState> {

    override suspend fun emit(value: ScreenState) {
        handleTransferState(value)
    }

    private suspend fun handleTransferState(state: ScreenState) {
        transferFlag.value = false
        scope.launch {
            // Report the interim call group as finished.
            val res = state.cancelWarmTransferResponse
            if (res != null) {
                val callGroup = res.args.interimGroup
                // The call sid is the secondary state's parent group id, or null when the interim
                // group has no secondary state.
                val callSid = callGroup.secondaryState?.parentLocalGroupId

                // When both success and hideCancelTransferButton are true, interimGroupFinished is
                // called only once.
                if (res.res.success) {
                    serviceUpdated.value?.interimGroupFinished(
                        callGroupId = callGroup.localGroupId,
                        callSid = callSid,
                        callSyncData = res.callSyncData,
                        newStatus = CallStatus.TRANSFER_CANCELED
                    )
                }

                if (res.res.hideCancelTransferButton && !res.res.success) {
                    serviceUpdated.value?.interimGroupFinished(
                        callGroupId = callGroup.localGroupId,
                        callSid = callSid,
                        callSyncData = res.callSyncData,
                        newStatus = CallStatus.TRANSFER_CANCELED
                    )
                }
            }

            // This check is independent of the response branch above, so if a state carries both a
            // response and an error, the group can be reported twice: first as canceled, then as
            // failed.
            state.warmTransferCancellationError?.let { args ->
                val callGroup = args.args.interimGroup
                val callSid = callGroup.secondaryState?.parentLocalGroupId

                serviceUpdated.value?.interimGroupFinished(
                    callGroupId = callGroup.localGroupId,
                    callSid = callSid,
                    callSyncData = null,
                    newStatus = CallStatus.TRANSFER_FAILED
                )
            }

            // Runs on every path, including a failed response without the hide flag, where nothing
            // is reported to the service.
            viewModel.clearCallState()
        }
    }
}
