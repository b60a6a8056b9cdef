/*
 * Runs the captured screen state through ToggleStateFlow, limits collection to the lifecycle, and
 * hands the accepted states to ToggleUpdateCollector. That collector receives the full-screen
 * scope, the toggle-in-progress flag, the view model and a State holder for the group-update
 * callback.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import kotlinx.coroutines.CoroutineScope

internal class ToggleUpdateEffect(
    private val lifecycle: Lifecycle,
    private val screenState: AutoReplyViewModel.ScreenState,
    private val fullScreenScope: CoroutineScope,
    private val toggleInProgress: MutableState<Boolean>,
    private val viewModel: AutoReplyViewModel,
    private val onAutoReplyUpdatedUpdated: State<(NormeMexGroup) -> Unit>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection stops when the lifecycle falls below STARTED. It begins again on return, and
        // each restart reads the captured state anew through snapshotFlow.
        ToggleStateFlow(snapshotFlow { screenState })
            .flowWithLifecycle(lifecycle)
            .collect(
                ToggleUpdateCollector(
                    fullScreenScope = fullScreenScope,
                    toggleInProgress = toggleInProgress,
                    viewModel = viewModel,
                    onAutoReplyUpdatedUpdated = onAutoReplyUpdatedUpdated,
                )
            )
    }
}
