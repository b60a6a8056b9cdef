/*
 * Turns each biometric auth state from the login helper's flow into one action on the fragment, so
 * the fragment only reacts to states and never reads the flow directly.
 */
package com.zalrelin.messenger.ui.fragments

import app.biometric.BiometricAuthManager.BiometricAuthState
import kotlinx.coroutines.flow.FlowCollector

class AuthStateCollector(
    private val fragment: FetchAuthorizedEncryptionKeyFragment
) : FlowCollector<BiometricAuthState> {
    /**
     * Each emission is handled inside collect, so upstream waits until the fragment action returns
     * before sending the next state.
     */
    override suspend fun emit(value: BiometricAuthState) {
        handleAuthState(value)
    }

    /**
     * Used as an expression with no else branch, this when must cover every state, so adding a
     * state forces a new branch here.
     */
    private suspend fun handleAuthState(state: BiometricAuthState) = when (state) {
        BiometricAuthState.AuthSuccessButFailedFinal -> fragment.enableAndAuthorizeCredentials()
        BiometricAuthState.AuthenticationFailed -> fragment.showPasswordLoginErrorDialog()
        BiometricAuthState.NewBiometricEnrolled -> fragment.showNewBiometricEnrolledDialog()
        // FeatureUnavailable calls showBiometricLoginError, while HardwareUnavailable, LockedOut
        // and AuthenticationError all share showBiometricLoginErrorDialog.
        BiometricAuthState.FeatureUnavailable -> fragment.showBiometricLoginError()
        BiometricAuthState.HardwareUnavailable -> fragment.showBiometricLoginErrorDialog()
        is BiometricAuthState.AuthenticationSuccess -> fragment.enableKeyAndAuthorize()
        is BiometricAuthState.KeyInitFailed -> fragment.disableKeyAndAuthorize()
        is BiometricAuthState.CredentialsNotSet -> fragment.showKeyguardNotSecureDialog()
        is BiometricAuthState.BiometricsNotSet -> fragment.showBiometricsNotEnrolledDialog()
        is BiometricAuthState.BiometricsNotEnabled -> fragment.authorizeAfterPrompt()
        is BiometricAuthState.AuthenticationCancelled -> fragment.continueAfterKeyEnabled()
        is BiometricAuthState.NegativeButton -> fragment.openNextIntent()
        is BiometricAuthState.LockedOut -> fragment.showBiometricLoginErrorDialog()
        is BiometricAuthState.AuthenticationError -> fragment.showBiometricLoginErrorDialog()
    }
}
