package com.zalrelin.messenger.portNumber

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

// Calls the latest acknowledgement callback for every state that reaches it
internal class AckSignalCollector(
    private val onAcknowledged: State<() -> Unit>
) : FlowCollector<ViewModel.ScreenState> {
    /**
     * The state itself is ignored; only its arrival triggers the acknowledgement.
     */
    override suspend fun emit(value: ViewModel.ScreenState) {
        // Read at emit time, so a callback replaced after collection began is still the one
        // called.
        onAcknowledged.value.invoke()
    }
}
