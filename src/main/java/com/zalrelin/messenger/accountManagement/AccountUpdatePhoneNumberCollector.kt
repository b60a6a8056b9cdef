/*
 * Turns a Compose state that holds the phone number update UiState into a flow, filters it, and
 * collects it only while the lifecycle is active. collectUpdates builds the chain: snapshotFlow
 * reads the state, AccountUpdateStateFlow wraps each downstream collector in
 * FilteredStateCollector, and flowWithLifecycle gates the result before the final collector
 * receives the navigator and the in-progress flag.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the phone number update screen state while the lifecycle is active,
 * keeps only states with a verification result or error, and hands them to
 * AccountUpdatePhoneNumberFlowCollector.
 */
internal class AccountUpdatePhoneNumberCollector(
    private val lifecycle: Lifecycle,
    private val screenStateDelegate: State<AccountUpdateViewModel.UiState>,
    private val composeNavigator: ComposeNavigator,
    private val verifyPhoneNumberRequestInProgress: MutableState<Boolean>,
) {
    suspend fun collectUpdates(scope: CoroutineScope) {
        // snapshotFlow re-reads the value after snapshot changes and emits only when it differs
        // from the previous one.
        val screenStateFlow = snapshotFlow { screenStateDelegate.value }
        // With its default state, flowWithLifecycle collects only while the lifecycle is at least
        // STARTED and restarts collection each time it returns there.
        val lifecycleFlow = AccountUpdateStateFlow(screenStateFlow).flowWithLifecycle(lifecycle)
        lifecycleFlow.collect(
            AccountUpdatePhoneNumberFlowCollector(
                composeNavigator,
                verifyPhoneNumberRequestInProgress,
            ),
        )
    }

    class AccountUpdateStateFlow(
        private val flow: Flow<AccountUpdateViewModel.UiState>,
    ) : Flow<AccountUpdateViewModel.UiState> {
        override suspend fun collect(collector: FlowCollector<AccountUpdateViewModel.UiState>) {
            flow.collect(
                FilteredStateCollector(
                    collector = collector,
                ),
            )
        }

        class FilteredStateCollector<T>(
            private val collector: FlowCollector<T>,
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val state = value as AccountUpdateViewModel.UiState
                // A state whose verificationResult and verificationError are both null is dropped,
                // so the downstream collector sees only states that carry one of them.
                if (state.verificationResult != null || state.verificationError != null) {
                    collector.emit(value)
                }
            }
        }
    }
}
