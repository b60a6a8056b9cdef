/*
 * Runs as a suspending effect that turns the Compose screen state into a flow and collects it only
 * while the lifecycle allows. The state passes through NonNullAddressFlow and flowWithLifecycle,
 * then reaches a BillingInfoEventCollector. That collector receives the view model, the two
 * mutable UI states and the completion callback held here.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.domain.apollo.fragment.BusinessAddress
import kotlinx.coroutines.CoroutineScope
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel as BillingViewModel

// Collects screen-state changes while the lifecycle is at least started.
internal class AddBillingInfoEffect(
    private val lifecycle: Lifecycle,
    private val screenState: State<BillingViewModel.ScreenState>,
    private val viewModel: BillingViewModel,
    private val savingBillingInfoInProgress: MutableState<Boolean>,
    private val showValidatedAddress: MutableState<BusinessAddress?>,
    private val onBillingInfoAddedUpdated: State<() -> Unit>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow re-reads screenState.value after each snapshot change and emits only when
        // the value differs from the last one emitted.
        val flow = snapshotFlow { screenState.value }

        // flowWithLifecycle defaults to STARTED. It cancels the upstream when the lifecycle drops
        // below that state and restarts it on return, so snapshotFlow re-emits the current state
        // after each restart.
        NonNullAddressFlow(flow)
            .flowWithLifecycle(lifecycle)
            .collect(BillingInfoEventCollector(
                viewModel,
                savingBillingInfoInProgress,
                screenState,
                showValidatedAddress,
                onBillingInfoAddedUpdated
            ))
    }
}
