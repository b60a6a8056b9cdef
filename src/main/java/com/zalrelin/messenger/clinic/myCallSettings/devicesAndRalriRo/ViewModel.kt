/*
 * Keeps one screen state in a StateFlow that starts with loading and initialized false and no
 * error; errorShown clears the error once the screen has displayed it.
 */
package com.zalrelin.messenger.clinic.myCallSettings.devicesAndRalriRo

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import com.zalrelin.messenger.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Keep
class ViewModel(
    val savedState: SavedStateHandle,
) : BaseViewModel() {
    private val _screenState = MutableStateFlow(ScreenState())
    val screenState = _screenState

    /**
     * Only the error is reset; loading and initialized keep their values.
     */
    fun errorShown() {
        _screenState.update { it.copy(error = null) }
    }

    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val error: Exception? = null,
    )
}
