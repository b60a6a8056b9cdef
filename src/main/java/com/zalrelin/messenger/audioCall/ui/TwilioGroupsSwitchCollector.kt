/*
 * Applies the outcome of a Twilio groups switch to the call screen. Each emitted state starts a
 * coroutine in the given scope. On a successful response, that coroutine hides the bottom bar and
 * asks the current service, if one is set, to switch calls.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zalrelin.messenger.audioCall.AudioCallService
import com.zalrelin.messenger.audioCall.AudioCallViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class TwilioGroupsSwitchCollector(
    private val scope: CoroutineScope,
    private val viewModel: AudioCallViewModel,
    private val showBottomBar: MutableState<Boolean>,
    private val serviceUpdated: State<AudioCallService?>,
    private val switchTwilioGroupsRequestInProgress: MutableState<Boolean>,
) : FlowCollector<AudioCallViewModel.ScreenState> {
    override suspend fun emit(value: AudioCallViewModel.ScreenState) = handleTwilioGroupsSwitch(value)

    suspend fun handleTwilioGroupsSwitch(item: AudioCallViewModel.ScreenState) {
        scope.launch {
            item.switchTwilioCallsResponse?.takeIf { it.success }?.let { callSyncResponse ->
                showBottomBar.value = false

                serviceUpdated.value?.run {
                    // The response's switchTo group becomes the active call and its current group
                    // is put on hold, using the returned call sync data.
                    switchActiveCall(
                        activeGroup = callSyncResponse.args.switchTo,
                        holdGroup = callSyncResponse.args.current,
                        callSyncData = callSyncResponse.callSyncData
                    )
                }
            }

            // This is reached for failed or missing responses as well, so a failed switch also
            // clears the pending actions and the in-progress flag.
            viewModel.clearPendingActions()
            switchTwilioGroupsRequestInProgress.value = false
        }
    }
}
