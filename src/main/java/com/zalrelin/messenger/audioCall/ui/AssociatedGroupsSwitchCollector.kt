/*
 * Applies the outcome of an associated-groups switch to the call screen. Each emitted state starts
 * a coroutine in the given scope. On a successful response, that coroutine hides the bottom bar
 * and hands the returned call sync data to the current service, if one is set.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zalrelin.messenger.audioCall.AudioCallService
import com.zalrelin.messenger.audioCall.AudioCallViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class AssociatedGroupsSwitchCollector(
    private val scope: CoroutineScope,
    private val viewModel: AudioCallViewModel,
    private val showBottomBar: MutableState<Boolean>,
    private val serviceUpdated: State<AudioCallService?>,
    private val switchAssociatedGroupsRequestInProgress: MutableState<Boolean>
) : FlowCollector<AudioCallViewModel.ScreenState> {

    override suspend fun emit(value: AudioCallViewModel.ScreenState) = handleAssociatedGroupsSwitch(value)

    suspend fun handleAssociatedGroupsSwitch(item: AudioCallViewModel.ScreenState) {
        scope.launch {
            item.switchActiveCallResponse?.takeIf { it.success }?.let { callSyncResponse ->
                showBottomBar.value = false

                serviceUpdated.value?.run {
                    applyCallSyncData(callSyncResponse.callSyncData)
                }
            }

            // This runs for failed or absent responses too, so the pending actions and the
            // in-progress flag are reset after every emitted state.
            viewModel.clearPendingActions()
            switchAssociatedGroupsRequestInProgress.value = false
        }
    }
}
