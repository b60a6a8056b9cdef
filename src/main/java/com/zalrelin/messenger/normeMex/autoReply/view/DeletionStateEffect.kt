/*
 * Runs the captured screen state through FilteredStateFlow, ties collection to the lifecycle, and
 * hands the accepted states to DeletionStateCollector. That collector also gets the
 * deletion-in-progress flag and the State holding the deleted callback.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope

internal class DeletionStateEffect(
    private val lifecycle: Lifecycle,
    private val screenState: AutoReplyViewModel.ScreenState,
    private val deletionInProgress: MutableState<Boolean>,
    private val onAutoReplyDeletedUpdated: State<() -> Unit>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // flowWithLifecycle collects only while the lifecycle is at least STARTED and restarts
        // collection on each return, so states can be delivered again.
        FilteredStateFlow(snapshotFlow { screenState })
            .flowWithLifecycle(lifecycle)
            .collect(
                DeletionStateCollector(
                    deletionInProgress = deletionInProgress,
                    onAutoReplyDeletedUpdated = onAutoReplyDeletedUpdated,
                )
            )
    }
}
