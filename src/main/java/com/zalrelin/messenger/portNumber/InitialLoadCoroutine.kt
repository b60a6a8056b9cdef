package com.zalrelin.messenger.portNumber

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlin.jvm.internal.Ref

suspend fun initialLoadCoroutine(
    lifecycle: Lifecycle,
    screenState: State<ViewModel.ScreenState>,
    firstLoadInProgress: Ref.BooleanRef,
    onInitialLoadingComplete: () -> Unit,
) {
    // flowWithLifecycle pauses collection while the lifecycle is below STARTED. The Ref keeps the
    // loading flag across emissions. Reading the State's value inside snapshotFlow re-emits each
    // new screen state.
    snapshotFlow { screenState.value }.flowWithLifecycle(lifecycle).collect(FirstLoadCollector(firstLoadInProgress, onInitialLoadingComplete))
}
