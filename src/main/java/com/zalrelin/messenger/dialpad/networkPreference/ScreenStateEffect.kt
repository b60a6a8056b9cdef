/*
 * Runs as a suspend effect that watches the screen state. snapshotFlow turns State reads into a
 * flow, and PendingStateFlow keeps finished mobile-number updates and error states.
 * ScreenStateCollector handles whatever passes, and it receives the stored scope, both progress
 * flags, the scaffold state and the context.
 */
package com.zalrelin.messenger.dialpad.networkPreference

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.dialpad.networkPreference.ViewModel.ScreenState
import kotlinx.coroutines.CoroutineScope

internal class ScreenStateEffect(
    private val lifecycle: Lifecycle,
    private val screenState: State<ScreenState>,
    private val viewModel: ViewModel,
    private val scope: CoroutineScope,
    private val addNumberCallInProgress: MutableState<Boolean>,
    private val apiCallInProgress: MutableState<Boolean>,
    private val scaffoldState: ScaffoldState,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // flowWithLifecycle collects only while the lifecycle is at least STARTED, cancelling when
        // it drops below that and starting collection again when it returns.
        PendingStateFlow(snapshotFlow { screenState.value })
            .flowWithLifecycle(lifecycle)
            .collect(
                ScreenStateCollector(
                    viewModel,
                    scope,
                    addNumberCallInProgress,
                    apiCallInProgress,
                    scaffoldState,
                    context
                )
            )
    }
}
