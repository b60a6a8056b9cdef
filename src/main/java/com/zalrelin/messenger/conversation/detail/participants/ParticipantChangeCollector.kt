package com.zalrelin.messenger.conversation.detail.participants

import android.content.res.Resources
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import com.zalrelin.messenger.conversation.detail.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Receives the screen states that carry an error or a participant update. Either one ends a
 * removal in progress; an update also shows its status message in a snackbar.
 */
internal class ParticipantChangeCollector(
    private val scope: CoroutineScope,
    private val participantRemovalInProgress: MutableState<Boolean>,
    private val viewModel: ViewModel,
    private val scaffoldState: ScaffoldState,
    private val localResources: Resources,
) : FlowCollector<ViewModel.ScreenState> {
    override suspend fun emit(value: ViewModel.ScreenState) {
        participantRemovalInProgress.value = false
        value.participantsUpdated?.let { update ->
            scope.launch(block = ShowSnackbarCoroutine(viewModel, scaffoldState, localResources, update.statusMessageRes))
        }
    }
}
