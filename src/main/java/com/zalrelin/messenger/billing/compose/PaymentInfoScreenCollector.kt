/*
 * Turns a Compose state holding the add-payment screen state into a flow, passes it through
 * FilteringFlow, and feeds it to a ScreenStateCollector holding the saving flag and card-added
 * callback.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import payment.AddPaymentScreenState

/**
 * Collects the payment screen states while the lifecycle is active.
 */
internal class PaymentInfoScreenCollector(
    private val lifecycle: Lifecycle,
    private val screenState: State<AddPaymentScreenState>,
    private val savingPaymentInfoInProgress: MutableState<Boolean>,
    private val onCardAddedUpdated: State<() -> Unit>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the lifecycle is destroyed or the coroutine is cancelled, restarting
     * collection whenever the lifecycle returns to started.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        FilteringFlow(snapshotFlow { screenState.value })
            .flowWithLifecycle(lifecycle)
            .collect(ScreenStateCollector(savingPaymentInfoInProgress, onCardAddedUpdated))
    }
}
