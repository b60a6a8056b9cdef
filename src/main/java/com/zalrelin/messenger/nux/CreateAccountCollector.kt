package com.zalrelin.messenger.nux

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

/**
 * Ends one submission of the create-account screen: a created account goes to the screen's latest
 * callback, and either outcome clears the in-progress flag and the view model's result state, so
 * the next submission starts clean. An error is shown by the activity, which observes the view
 * model's error event.
 */
internal class CreateAccountCollector(
  private val viewModel: ViewModel,
  private val accountCreationInProgress: MutableState<Boolean>,
  private val onAccountCreatedUpdatedState: State<(ViewModel.AccountCreatedEvent) -> Unit>,
) : FlowCollector<Pair<ViewModel.AccountCreatedEvent?, Exception?>> {
  override suspend fun emit(value: Pair<ViewModel.AccountCreatedEvent?, Exception?>) {
    value.first?.let { onAccountCreatedUpdatedState.value(it) }
    viewModel.resetAccountCreatedState()
    accountCreationInProgress.value = false
  }
}
