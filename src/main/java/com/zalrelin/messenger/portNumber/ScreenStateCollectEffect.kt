/*
 * A suspend body that turns reads of the screen-state Compose value into a flow, using
 * ScreenStateGetter with snapshotFlow, and collects it only while the lifecycle is active. Each
 * emitted state goes to FirstLoadCollector, together with the shared first-load ref and a callback
 * that sets initialLoadingComplete to true.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ScreenStateCollectEffect(
    private val lifecycle: Lifecycle,
    private val screenState: State<ViewModel.ScreenState>,
    private val firstLoadInProgress: Ref.BooleanRef,
    private val initialLoadingComplete: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits only when the value read changes. flowWithLifecycle stops collection
        // below STARTED and restarts it on return. collect suspends until the calling scope is
        // cancelled.
        snapshotFlow(ScreenStateGetter(screenState))
            .flowWithLifecycle(lifecycle)
            .collect(FirstLoadCollector(firstLoadInProgress) { initialLoadingComplete.value = true })
    }
}
