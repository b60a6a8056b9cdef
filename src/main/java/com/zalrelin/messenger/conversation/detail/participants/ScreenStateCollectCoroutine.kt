/*
 * Builds the coroutine body that watches the participants screen state and hands each state
 * carrying an error or a participant update to a ParticipantChangeCollector, which gets the scope,
 * removal flag, view model, scaffold and resources it acts on.
 */
package com.zalrelin.messenger.conversation.detail.participants

import android.content.res.Resources
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.conversation.detail.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter

/**
 * Collection runs only while the lifecycle is at least STARTED; flowWithLifecycle cancels it below
 * that state and restarts it when the lifecycle returns.
 */
internal fun ScreenStateCollectCoroutine(
    lifecycle: Lifecycle,
    screenState: ViewModel.ScreenState,
    scope: CoroutineScope,
    participantRemovalInProgress: MutableState<Boolean>,
    viewModel: ViewModel,
    scaffoldState: ScaffoldState,
    localResources: Resources,
): suspend CoroutineScope.() -> Unit = {
    snapshotFlow {
        // The flow's value is the screenState that was passed in when this lambda was built.
        screenState
    }
        // Only react to states carrying an error or a participant update.
        .filter { it.error != null || it.participantsUpdated != null }
        .flowWithLifecycle(lifecycle)
        .collect(
            ParticipantChangeCollector(
                scope = scope,
                participantRemovalInProgress = participantRemovalInProgress,
                viewModel = viewModel,
                scaffoldState = scaffoldState,
                localResources = localResources
            )
        )
}
