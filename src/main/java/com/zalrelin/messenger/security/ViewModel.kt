/*
 * Holds the security screen's state in a StateFlow that is seeded once from BiometricAuthManager
 * at construction. Each method then changes one field through update, which copies the current
 * value so other fields are kept.
 */
package com.zalrelin.messenger.security

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import app.biometric.BiometricAuthManager
import com.zalrelin.messenger.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Keep
class ViewModel(
    val savedState: SavedStateHandle
) : BaseViewModel() {

    val screenState: MutableStateFlow<ScreenState>

    init {
        // Both biometric flags are read only here. Later changes made outside this ViewModel show
        // up only through updateBiometricsEnabled.
        val sharedPrefs = BiometricAuthManager
        screenState = MutableStateFlow(
            ScreenState(
                biometricsSupported = sharedPrefs.isBiometricAvailable(),
                biometricsEnabled = sharedPrefs.isBiometricEnabled(),
                error = null
            )
        )
    }

    fun errorShown() {
        // Resets error to null so an error is reported only once.
        screenState.update { it.copy(error = null) }
    }

    fun updateBiometricsEnabled(enabled: Boolean) {
        // Changes only the screen state. Nothing here writes the value back to
        // BiometricAuthManager.
        screenState.update { it.copy(biometricsEnabled = enabled) }
    }

    data class ScreenState(
        val biometricsSupported: Boolean = true,
        val biometricsEnabled: Boolean = false,
        val error: Exception? = null
    )
}
