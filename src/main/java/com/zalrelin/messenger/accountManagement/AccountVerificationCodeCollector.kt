/*
 * Runs the verification code screen state through the same chain as the phone number update
 * collector. collectVerification turns the ScreenState into a snapshotFlow, wraps it in
 * AccountVerificationStateFlow, gates it with flowWithLifecycle and collects it with an
 * AccountVerificationCodeFlowCollector. The callback, both tokens and the in-progress flag are
 * held unchanged and passed straight to that collector.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the verification code screen state while the lifecycle is active
 * and hands it to AccountVerificationCodeFlowCollector.
 */
internal class AccountVerificationCodeCollector(
    private val lifecycle: Lifecycle,
    private val screenStateDelegate: State<AccountVerificationViewModel.ScreenState>,
    private val composeNavigator: ComposeNavigator,
    private val onAccountVerified: (String, String) -> Unit,
    private val passwordVerificationToken: String,
    private val twoFAToken: String,
    private val checkVerificationCodeInProgress: MutableState<Boolean>,
) {
    suspend fun collectVerification(scope: CoroutineScope) {
        val screenStateFlow = snapshotFlow { screenStateDelegate.value }
        val lifecycleAwareFlow = AccountVerificationStateFlow(screenStateFlow).flowWithLifecycle(lifecycle)
        val collector = AccountVerificationCodeFlowCollector(
            composeNavigator = composeNavigator,
            onAccountVerified = onAccountVerified,
            passwordVerificationToken = passwordVerificationToken,
            twoFAToken = twoFAToken,
            checkVerificationCodeInProgress = checkVerificationCodeInProgress,
        )
        // This call suspends for as long as the collection runs, so the caller's coroutine stays
        // busy until the collection ends or is cancelled.
        lifecycleAwareFlow.collect(collector)
    }
}
