/*
 * Collects screen state only while the lifecycle is at least STARTED, and the caller-owned ref
 * remembers across emissions that loading was seen.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlin.jvm.internal.Ref

// Marks the initial load as complete once a load that was seen in progress has finished.
internal suspend fun initialLoadEffect(
    lifecycle: Lifecycle,
    screenState: State<ViewModel.ScreenState>,
    firstLoadInProgress: Ref.BooleanRef,
    initialLoadingComplete: MutableState<Boolean>,
) {
    snapshotFlow { screenState.value }
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .collect {
            if (it.loading) {
                firstLoadInProgress.element = true
            } else if (firstLoadInProgress.element) {
                // A non-loading state seen before any loading one leaves the flag unset, so an
                // idle initial state never counts as loaded.
                initialLoadingComplete.value = true
            }
        }
}
