/*
 * Reacts to each emitted screen state by clearing the in-progress flag and reporting the current
 * and forced call routes to a callback.
 */
package com.zalrelin.messenger.dialpad.networkPreference

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zalrelin.messenger.dialpad.networkPreference.ViewModel.ScreenState
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import kotlinx.coroutines.flow.FlowCollector

internal class RouteSelectionCollector(
    private val onRouteChange: (CallRoute, CallRoute?) -> Unit,
    private val apiCallInProgress: MutableState<Boolean>,
    private val screenState: State<ScreenState>,
) : FlowCollector<ScreenState> {
    
    override suspend fun emit(value: ScreenState) {
        apiCallInProgress.value = false
        // Routes are read from screenState.value, not from the emitted value; forceCallRoute may
        // be null.
        onRouteChange.invoke(
            screenState.value.currentCallRoute,
            screenState.value.forceCallRoute
        )
    }
}
