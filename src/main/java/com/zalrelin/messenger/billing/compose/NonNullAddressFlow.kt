/*
 * Filters a flow of screen states so that only states with a business address update result pass
 * through. Each collector is wrapped in NonNullAddressCollector, and each collect runs upstream
 * again without buffering.
 */
package com.zalrelin.messenger.billing.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel as BillingViewModel

class NonNullAddressFlow(
    private val upstream: Flow<BillingViewModel.ScreenState>,
) : Flow<BillingViewModel.ScreenState> {
    override suspend fun collect(collector: FlowCollector<BillingViewModel.ScreenState>) {
        upstream.collect(NonNullAddressCollector(collector))
    }
}
