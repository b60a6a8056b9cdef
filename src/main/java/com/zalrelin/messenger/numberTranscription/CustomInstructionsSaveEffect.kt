/*
 * Watches the screen state while the lifecycle is at least STARTED, keeps only states whose save
 * finished or failed, and collects them with a SaveStateCollector given both MutableState flags.
 */
package com.zalrelin.messenger.numberTranscription

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope

class CustomInstructionsSaveEffect(
    private val lifecycle: Lifecycle,
    private val screenState: NumberTranscriptionViewModel.ScreenState,
    private val saveInProgressDelegate: MutableState<Boolean>,
    private val changesSavedDelegate: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // flowWithLifecycle cancels upstream collection below STARTED and restarts it on return,
        // so the snapshot flow is re-subscribed each time.
        FilteredFlow(
            upstream = snapshotFlow { screenState },
        ).flowWithLifecycle(
            lifecycle = lifecycle,
        ).collect(
            collector =
                SaveStateCollector(
                    saveInProgressDelegate,
                    changesSavedDelegate,
                ),
        )
    }
}
