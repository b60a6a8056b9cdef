/*
 * Watches the view model's account-creation event and error as Compose snapshot state, drops
 * updates where both are null, and hands the rest to CreateAccountCollector along with the
 * progress flag and the current callback. Collection runs only while the lifecycle is at least
 * STARTED, the flowWithLifecycle default.
 */
package com.zalrelin.messenger.nux

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope

internal class CreateAccountCollectJob(
  private val lifecycle: Lifecycle,
  private val viewModel: ViewModel,
  private val accountCreationInProgress: MutableState<Boolean>,
  private val onAccountCreatedUpdatedState: State<(ViewModel.AccountCreatedEvent) -> Unit>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // snapshotFlow re-reads both fields after each snapshot change and emits only when the pair
    // differs, so a new error with an unchanged event still emits.
    val flow = CreateAccountFilteredFlow(snapshotFlow { toAccountCreationResult(viewModel) }).flowWithLifecycle(lifecycle)
    flow.collect(
      CreateAccountCollector(
        viewModel = viewModel,
        accountCreationInProgress = accountCreationInProgress,
        onAccountCreatedUpdatedState = onAccountCreatedUpdatedState,
      ),
    )
  }

  /**
   * Pairs the event first and the error second, the order the filter's cast expects.
   */
  private fun toAccountCreationResult(it: ViewModel) = Pair(it.accountCreatedState, it.accountCreationError)
}
