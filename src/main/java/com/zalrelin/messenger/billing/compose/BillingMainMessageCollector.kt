/*
 * Collects screen states, and for each one that carries a snackbar message it first runs onClick.
 * It then launches a coroutine in the given scope that shows that message on the scaffold's
 * snackbar host.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel.ScreenState

internal class BillingMainMessageCollector(
  private val onClick: () -> Unit,
  private val scope: CoroutineScope,
  private val scaffoldState: ScaffoldState,
) : FlowCollector<ScreenState> {
  suspend fun handleMessage(result: ScreenState) {
    val messageMaybe = result.snackBarMessage
    if (messageMaybe != null) {
      onClick.invoke()
      // The snackbar is launched rather than awaited, so handleMessage returns without waiting for
      // it to be dismissed.
      scope.launch {
        scaffoldState.snackbarHostState.showSnackbar(messageMaybe)
      }
    }
  }

  override suspend fun emit(value: ScreenState) {
    handleMessage(value)
  }
}
