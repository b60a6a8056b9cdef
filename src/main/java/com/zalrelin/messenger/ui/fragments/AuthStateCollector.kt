package com.zalrelin.messenger.ui.fragments

import app.biometric.BiometricAuthManager.BiometricAuthState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each biometric auth state into exactly one fragment action; the when must stay exhaustive
 * so a new state fails to compile until it is mapped here.
 */
class AuthStateCollector(
    private val fragment: FetchAuthorizedEncryptionKeyFragment
) : FlowCollector<BiometricAuthState> {
    override suspend fun emit(value: BiometricAuthState) {
        handleAuthState(value)
    }

    /**
     * Three different failures (hardware unavailable, locked out, generic error) share the same
     * description error, so they are indistinguishable to the user.
     */
    private suspend fun handleAuthState(state: BiometricAuthState) = when (state) {
        BiometricAuthState.AuthSuccessFinalFailure -> fragment.enableCredentialsAndAuthorize()
        BiometricAuthState.AuthenticationFailed -> fragment.showPasswordLoginError()
        BiometricAuthState.NewBiometricEnrolled -> fragment.showNewBiometricEnrolledError()
        BiometricAuthState.FeatureUnavailable -> fragment.showBiometricLoginErrorFromFragment()
        BiometricAuthState.HardwareUnavailable -> fragment.showBiometricDescriptionError()
        is BiometricAuthState.AuthenticationSuccess -> fragment.enableAndAuthorize()
        is BiometricAuthState.KeyInitFailed -> fragment.disableCredentialsAndAuthorize()
        is BiometricAuthState.CredentialsNotSet -> fragment.showKeyguardNotSecureError()
        is BiometricAuthState.BiometricsNotSet -> fragment.showBiometricsNotEnrolledError()
        is BiometricAuthState.BiometricsNotEnabled -> fragment.authorizeUserFromFragment()
        is BiometricAuthState.AuthenticationCancelled -> fragment.continueWithNextIntent()
        is BiometricAuthState.NegativeButton -> fragment.openNextIntentFromFragment()
        is BiometricAuthState.LockedOut -> fragment.showBiometricDescriptionError()
        is BiometricAuthState.AuthenticationError -> fragment.showBiometricDescriptionError()
    }
}
