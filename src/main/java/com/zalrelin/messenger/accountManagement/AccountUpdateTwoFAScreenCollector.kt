/*
 * Turns the Compose screen-state `State` into a flow, wraps it in `AccountUpdateFlow` and ties it
 * to the lifecycle, then feeds each item to `AccountUpdateTwoFAScreenFlowCollector`, which gets
 * the navigator and the in-progress flag.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import kotlinx.coroutines.CoroutineScope

/** Observes the screen state while the lifecycle is at least started. */
internal class AccountUpdateTwoFAScreenCollector(
    private val lifecycle: Lifecycle,
    private val screenStateDelegate: State<AccountUpdateViewModel.ScreenState>,
    private val composeNavigator: ComposeNavigator,
    private val securityCodeVerificationAndDataUpdateInProgressDelegate: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // `snapshotFlow` emits the current value first, then each new value that differs from the last
    // one emitted.
    val screenStateFlow = snapshotFlow { screenStateDelegate.value }
    // Below STARTED the upstream collection is cancelled; it restarts on return, so the current
    // state is emitted again.
    val lifecycleFlow = AccountUpdateFlow(screenStateFlow).flowWithLifecycle(lifecycle)
    lifecycleFlow.collect(
        AccountUpdateTwoFAScreenFlowCollector(
            composeNavigator,
            securityCodeVerificationAndDataUpdateInProgressDelegate,
        ))
  }
}
