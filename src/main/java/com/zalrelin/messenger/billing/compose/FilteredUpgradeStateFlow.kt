/*
 * Filters a stream of billing screen states so that collectors only see states in which at least
 * one of the two update results is set. Collecting wraps the downstream collector in a filtering
 * collector and passes it to the source, so no states are buffered.
 */
package com.zalrelin.messenger.billing.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel as BillingViewModel

// Passes on only the states that carry a subscription or business address update result.
internal class FilteredUpgradeStateFlow(
    private val source: Flow<BillingViewModel.ScreenState>,
) : Flow<BillingViewModel.ScreenState> {
    override suspend fun collect(collector: FlowCollector<BillingViewModel.ScreenState>) {
        val upgradeStateCollector = UpgradeStateFilterCollector(collector)
        source.collect(upgradeStateCollector)
    }

    private class UpgradeStateFilterCollector(private val downstream: FlowCollector<BillingViewModel.ScreenState>) : FlowCollector<BillingViewModel.ScreenState> {
        override suspend fun emit(value: BillingViewModel.ScreenState) {
            // A state with both results null is dropped. One non-null result is enough to pass the
            // state on unchanged.
            if (value.updateSpruceSubscriptionRes == null && value.updateBusinessAddressRes == null) return
            downstream.emit(value)
        }
    }
}
