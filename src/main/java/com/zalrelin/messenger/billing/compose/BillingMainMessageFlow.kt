/*
 * Wraps an upstream flow of screen states so that a collector receives only the states that have a
 * snackbar message. It does this by routing each collection through a new
 * BillingMainMessageFilterCollector.
 */
package com.zalrelin.messenger.billing.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel.ScreenState

class BillingMainMessageFlow(
  private val upstream: Flow<ScreenState>,
) : Flow<ScreenState> {
  override suspend fun collect(collector: FlowCollector<ScreenState>) {
    val filterCollector = BillingMainMessageFilterCollector(collector)
    upstream.collect(filterCollector)
  }
}
