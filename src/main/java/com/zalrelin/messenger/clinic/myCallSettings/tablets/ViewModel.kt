/*
 * Holds the tablet screen's UI state in one observable MutableStateFlow of ScreenState, which is
 * replaced by an immutable copy on each change.
 */
package com.zalrelin.messenger.clinic.myCallSettings.tablets

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import com.zalrelin.messenger.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Keep
class ViewModel(val savedState: SavedStateHandle) : BaseViewModel() {

    val screenState: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState())

    /**
     * Clears the error once the UI has shown it so it is not shown again, and copy keeps the other
     * fields unchanged.
     */
    fun errorShown() {
        screenState.update {
            it.copy(error = null)
        }
    }

    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val error: Exception? = null,
    )
}
