/*
 * Wraps a State as a plain function, giving snapshotFlow in ScreenStateCollectEffect a value read
 * it can track.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.runtime.State

class ScreenStateGetter(private val screenState: State<ViewModel.ScreenState>): () -> ViewModel.ScreenState {
    override fun invoke(): ViewModel.ScreenState = screenState.value
}
