/*
 * Holds the mobile-phone settings screen state in one StateFlow that the screen collects, starting
 * out initialized, not loading and with no error.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import com.zalrelin.messenger.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Keep
class ViewModel(
    val savedState: SavedStateHandle,
) : BaseViewModel() {
    val screenState = MutableStateFlow(ScreenState())

    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = true,
        val error: Exception? = null,
    )

    fun errorShown() {
        // Atomically copies the state with only error cleared, so an error already shown is not
        // shown again.
        screenState.update { it.copy(error = null) }
    }
}
