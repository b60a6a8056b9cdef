/*
 * Turns the screen state into a snapshot flow and reacts to each state that has a port URL, is not
 * loading and has no error, by clearing the in-progress flag and then navigating. Collection runs
 * only while the lifecycle is at least STARTED.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter

// Moves on to the next screen once a port URL is available and nothing is loading or failed.
internal class CollectScreenStateLambda(
    private val lifecycle: Lifecycle,
    private val screenState: State<ViewModel.ScreenState>,
    private val portInContactsCallInProgress: MutableState<Boolean>,
    private val currentNavigateToNextScreen: State<(String) -> Unit>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { screenState.value }
            .filter { it.portUrl != null && !it.loading && it.error == null }
            .flowWithLifecycle(lifecycle)
            .collect { screenState ->
                portInContactsCallInProgress.value = false
                // The non-null assertion holds because the filter passes only states with a
                // portUrl, and the callback is read from its State at each emission, so the newest
                // lambda is called.
                currentNavigateToNextScreen.value(screenState.portUrl!!)
            }
    }
}
