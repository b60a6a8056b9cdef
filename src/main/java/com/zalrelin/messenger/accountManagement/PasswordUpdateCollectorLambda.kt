/*
 * Turns a Compose state holder into a flow and collects it only while the lifecycle is active.
 * Each state is forwarded to PasswordUpdateCollector only if it carries a verification result or
 * an error. The filtering happens in FilteringStateFlow, and the lifecycle gating comes from
 * flowWithLifecycle.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordReason
import kotlinx.coroutines.CoroutineScope

internal class PasswordUpdateCollectorLambda(
    private val lifecycle: Lifecycle,
    private val screenState: State<AccountUpdateViewModel.ScreenState>,
    private val composeNavigator: ComposeNavigator,
    private val verifyPasswordReason: VerifyPasswordReason,
    private val updatingToTwoFactorAuthType: TwoFactorAuthType?,
    private val verifyPasswordRequestInProgress: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    private fun readScreenState(
        state: State<AccountUpdateViewModel.ScreenState>,
    ): AccountUpdateViewModel.ScreenState {
        return state.value
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits the current value on collection and again only when a later read
        // yields a different value.
        val flow = snapshotFlow { readScreenState(screenState) }
        // flowWithLifecycle cancels upstream collection when the lifecycle drops below STARTED and
        // restarts it on return. A restart re-emits the current state, so the same result can
        // reach the collector again.
        val lifecycleFlow = FilteringStateFlow(flow)
            .flowWithLifecycle(lifecycle)
        // The snapshot flow never completes, so this call suspends until the calling coroutine is
        // cancelled.
        lifecycleFlow
            .collect(
                PasswordUpdateCollector(
                    composeNavigator,
                    verifyPasswordReason,
                    updatingToTwoFactorAuthType,
                    verifyPasswordRequestInProgress,
                )
            )
    }
}
