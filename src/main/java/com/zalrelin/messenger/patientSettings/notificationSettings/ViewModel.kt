/*
 * Keeps the notification-settings screen state in a MutableStateFlow that the UI collects.
 * updateData replaces both permission flags and marks the state initialized and not loading.
 * errorShown clears a pending error once the UI has shown it.
 */
package com.zalrelin.messenger.patientSettings.notificationSettings

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import com.zalrelin.messenger.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Keep
class ViewModel(val savedState: SavedStateHandle) : BaseViewModel() {

    val screenState: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState())

    /**
     * The defaults assume both notification kinds are enabled until the first updateData call sets
     * initialized to true.
     */
    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val deviceNotificationsEnabled: Boolean = true,
        val fullScreenNotificationEnabled: Boolean = true,
        val error: Exception? = null
    )

    fun errorShown() {
        screenState.update { it.copy(error = null) }
    }

    fun updateData(deviceEnabled: Boolean, fullScreenEnabled: Boolean) {
        // update retries the copy against the latest value, so an errorShown call at the same time
        // is not overwritten.
        screenState.update {
            it.copy(
                loading = false,
                initialized = true,
                deviceNotificationsEnabled = deviceEnabled,
                fullScreenNotificationEnabled = fullScreenEnabled
            )
        }
    }
}
