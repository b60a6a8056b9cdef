/*
 * Applies the outcome of ending an interim call. Each emitted state hides the bottom bar at once
 * and then starts a coroutine. If the response's result succeeded, the coroutine tells the current
 * service that the interim group is finished with status MERGE_CANCELED. In every case it then
 * clears the view model's switch-calls state.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zalrelin.messenger.audioCall.AudioCallService
import com.zalrelin.messenger.audioCall.AudioCallViewModel
import com.zalrelin.messenger.audioCall.CallStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class EndInterimCallCollector(
    private val scope: CoroutineScope,
    private val showBottomBar: MutableState<Boolean>,
    private val viewModel: AudioCallViewModel,
    private val serviceUpdated: State<AudioCallService?>,
) : FlowCollector<AudioCallViewModel.ScreenState> {

    override suspend fun emit(value: AudioCallViewModel.ScreenState) = handleEndInterimCall(value)

    suspend fun handleEndInterimCall(item: AudioCallViewModel.ScreenState) {
        showBottomBar.value = false

        scope.launch {
            // A null res counts as not successful, because the check compares the flag against
            // true.
            item.endInterimCallResponse?.takeIf { response -> response.res?.success == true }?.let { response ->
                val callGroup = response.args.groupToMarkFinished
                // groupToConnect may be null, and in that case callSid is passed as null to the
                // service.
                val holdCallGroup = response.args.groupToConnect
                serviceUpdated.value?.interimGroupFinished(
                    callGroupId = callGroup.localGroupId,
                    callSid = holdCallGroup?.localGroupId,
                    callSyncData = response.callSyncData,
                    newStatus = CallStatus.MERGE_CANCELED
                )
            }

            item.endInterimCallError?.let { }

            viewModel.clearSwitchCallsState()
        }
    }
}
