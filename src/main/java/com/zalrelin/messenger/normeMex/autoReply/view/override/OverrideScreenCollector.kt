/*
 * Suspending block that turns the override screen state into a flow and filters it through
 * OverrideStateFlow. It passes the result, together with the in-progress flag and latest onDone
 * holder, to ScreenStateCollector.
 */
package com.zalrelin.messenger.normeMex.autoReply.view.override

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope

internal class OverrideScreenCollector(
    private val lifecycle: Lifecycle,
    private val screenState: OverrideAutoReplyViewModel.ScreenState,
    private val autoReplyOverrideCallInProgress: MutableState<Boolean>,
    private val currentOnDone: State<() -> Unit>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // flowWithLifecycle collects only while the lifecycle is at least STARTED and restarts
        // collection each time it gets back there.
        OverrideStateFlow(snapshotFlow { screenState })
            .flowWithLifecycle(lifecycle)
            .collect(
                ScreenStateCollector(autoReplyOverrideCallInProgress, currentOnDone)
            )
    }
}
