package com.zalrelin.messenger.billing.compose

import kotlinx.coroutines.flow.FlowCollector
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel as BillingViewModel

class NonNullAddressCollector(
    private val downstream: FlowCollector<BillingViewModel.ScreenState>,
) : FlowCollector<BillingViewModel.ScreenState> {
    // Passes on only the states that carry an address update result.
    override suspend fun emit(value: BillingViewModel.ScreenState) {
        // States with a null result are dropped rather than forwarded, so downstream never
        // receives them.
        if (value.updateBusinessAddressRes != null) {
            downstream.emit(value)
        }
    }
}
