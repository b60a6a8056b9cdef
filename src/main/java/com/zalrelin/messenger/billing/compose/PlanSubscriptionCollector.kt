/*
 * Runs as a suspend function over a coroutine scope and watches the payment screen state. A
 * snapshot flow re-reads it through screenStateOf and keeps only states that carry a subscription
 * resource and are not loading. Each state that passes goes to a SubscriptionStateCollector, which
 * is built from the shared mutable flags and the view model.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter

internal class PlanSubscriptionCollector(private val lifecycle: Lifecycle, private val screenState: State<AddPaymentViewModel.ScreenState>,
    private val subscriptionCallInProgress: MutableState<Boolean>,
    private val showValidatedAddress: MutableState<SubscribeWithAddress?>,
    private val viewModel: AddPaymentViewModel,
    private val showPlanSubscribedDialog: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    private fun getScreenState(state: State<AddPaymentViewModel.ScreenState>): AddPaymentViewModel.ScreenState =
        screenStateOf(state)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Only react to states where a subscription call has finished loading
        snapshotFlow { getScreenState(screenState) }
            .filter { it.createSubscriptionResource != null && !it.loading }
            .flowWithLifecycle(lifecycle)
            .collect(SubscriptionStateCollector(subscriptionCallInProgress,showValidatedAddress, viewModel, showPlanSubscribedDialog))
    }
}
