package com.zalrelin.messenger.audioCall.ui

import android.content.Context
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

/**
 * Handles an interim-call merge result. On success it finishes the group as MERGED and shows a
 * snackbar.
 */
class MergeResultCollector(
    private val fullScreenScope: CoroutineScope,
    private val switchTwilioFlag: MutableState<Boolean>,
    private val viewModel: AudioCallViewModel,
    private val context: Context,
    private val serviceUpdated: State<AudioCallService?>,
    private val scaffoldState: ScaffoldState
) : FlowCollector<ScreenState> {

    override suspend fun emit(value: ScreenState) {
        handleMergeState(value)
    }

    private suspend fun handleMergeState(state: ScreenState) {
        // The flag is reset before the launched work, so the UI toggle clears even if there is no
        // response.
        switchTwilioFlag.value = false
        fullScreenScope.launch {
            val res = state.mergeInterimCallResponse
            if (res != null) {
                val callGroup = res.args.interimGroup
                // Merge reads the merge target's parent group, while transfer cancellation reads the
                // transfer's.
                val callSid = callGroup.primaryState?.parentLocalGroupId
                if (res.res.success) {
                    serviceUpdated.value?.interimGroupFinished(
                        callGroupId = callGroup.localGroupId,
                        callSid = callSid,
                        callSyncData = res.callSyncData,
                        newStatus = CallStatus.MERGED
                    )

                    val text = context.getString(R.string.call_merged)
                    // The snackbar runs in its own coroutine because showSnackbar suspends until
                    // it is dismissed, and that would otherwise delay clearing the results.
                    fullScreenScope.launch { scaffoldState.snackbarHostState.showSnackbar(text) }
                }
            }

            // A merge error causes no action here beyond clearing the results below.
            state.mergeInterimCallError?.let {
            }

            // The results are cleared on every path, whether the merge succeeded, failed or
            // returned no response (a result left in the state would come again with its next change).
            viewModel.clearPendingActions()
        }
    }
}
