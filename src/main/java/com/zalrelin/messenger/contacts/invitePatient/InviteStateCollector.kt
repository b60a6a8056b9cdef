/*
 * Reacts to each invite state it receives by clearing the sending flag and the view model's error.
 * When the state carries send data, it also reports the invited entity and then resets the view
 * model, in a new coroutine on the given scope.
 */
package com.zalrelin.messenger.contacts.invitePatient

import androidx.compose.runtime.MutableState
import com.zalrelin.messenger.conversation.SimpleEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class InviteStateCollector(
    private val viewModel: ViewModel,
    private val scope: CoroutineScope,
    private val isSending: MutableState<Boolean>,
    private val onInviteSent: (SimpleEntity) -> Unit
) : FlowCollector<ViewModel.ScreenState> {

    override suspend fun emit(value: ViewModel.ScreenState) {
        handleState(value)
    }

    suspend fun handleState(screenState: ViewModel.ScreenState) {
        // This runs for every state, including failures, so the sending indicator stops whatever
        // the outcome.
        setInvitePatientInProgress(isSending, false)
        viewModel.resetError()
        if (screenState.sendInviteData != null) {
            // Report the invited entity, then clear the screen state for the next invite
            scope.launch {
                onInviteSent(screenState.sendInviteData.entity)
                viewModel.reset()
            }
        }
    }
}
