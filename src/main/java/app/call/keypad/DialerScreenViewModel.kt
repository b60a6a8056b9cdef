/*
 * Keeps the dialer's currently selected call target, an endpoint plus an optional name, as a
 * StateFlow of screen state that the screen can collect.
 */
package app.call.keypad

import androidx.lifecycle.SavedStateHandle
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.dialpad.DialpadViewModel.EntityInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class DialerScreenViewModel(
    private val savedState: SavedStateHandle,
) : BaseViewModel() {
    data class ScreenState(
        val entityInfo: EntityInfo = EntityInfo(),
    ) {
        /**
         * Builds a new ScreenState from only the given EntityInfo rather than copying the current
         * one.
         */
        fun withEntityInfo(entityInfo: EntityInfo) = ScreenState(entityInfo = entityInfo)
    }

    val screenState = MutableStateFlow(ScreenState())

    private fun updateState(entityInfo: EntityInfo) {
        // update applies the change atomically, so concurrent callers don't overwrite each other's
        // writes.
        screenState.update { it.withEntityInfo(entityInfo) }
    }

    fun selectEndpoint(toEndpoint: Endpoint, toName: String?) {
        updateState(EntityInfo(toEndpoint = toEndpoint, toName = toName))
    }
    fun reset() {
        // Stores a default EntityInfo, the same value the state starts with.
        updateState(EntityInfo())
    }
}
