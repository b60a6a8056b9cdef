/*
 * Holds the tablet caller ID screen's UI state in a mutable flow that the fragment collects.
 */
package com.zalrelin.messenger.clinic.myPreferences.incomingCall.tablets

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import com.zalrelin.messenger.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Keep
class ViewModel(
    val savedState: SavedStateHandle
) : BaseViewModel() {

    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val error: Exception? = null
    )

    val screenState: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState())
    /**
     * Clears only the error after it has been displayed, keeping `loading` and `initialized`
     * unchanged.
     */
    fun errorShown() = screenState.update { it.copy(error = null) }
}
