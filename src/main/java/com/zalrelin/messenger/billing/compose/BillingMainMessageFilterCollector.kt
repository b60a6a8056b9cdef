/*
 * Passes a screen state on to the downstream collector only when its snackBarMessage is non-null;
 * every other state is dropped.
 */
package com.zalrelin.messenger.billing.compose

import kotlinx.coroutines.flow.FlowCollector
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel.ScreenState

class BillingMainMessageFilterCollector(
  private val downstream: FlowCollector<ScreenState>,
) : FlowCollector<ScreenState> {
  override suspend fun emit(value: ScreenState) {
    if (value.snackBarMessage != null) {
      downstream.emit(value)
    }
  }
}
