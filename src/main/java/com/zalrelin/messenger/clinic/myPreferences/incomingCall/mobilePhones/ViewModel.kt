/*
 * Keeps the screen's loading, initialization and error flags as one immutable snapshot in a state
 * flow that the fragment collects.
 */
package com.zalrelin.messenger.clinic.myPreferences.incomingCall.mobilePhones

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import com.zalrelin.messenger.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Keep
class ViewModel(
    val savedState: SavedStateHandle,
) : BaseViewModel() {
    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val error: Exception? = null,
    )

    val screenState = MutableStateFlow(ScreenState())

    fun errorShown() {
        /**
         * Clears only the error once it has been displayed, keeping loading and initialized as
         * they were.
         */
        screenState.update { it.copy(error = null) }
    }
}
