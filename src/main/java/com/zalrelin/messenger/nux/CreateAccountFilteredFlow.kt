/*
 * Wraps the upstream pair flow so that each collect call routes values through
 * CreateAccountFilterCollector, which drops pairs whose event and error are both null.
 */
package com.zalrelin.messenger.nux

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateAccountFilteredFlow(
  private val flow: Flow<Pair<ViewModel.AccountCreatedEvent?, Exception?>>,
) : Flow<Pair<ViewModel.AccountCreatedEvent?, Exception?>> {
  override suspend fun collect(collector: FlowCollector<Pair<ViewModel.AccountCreatedEvent?, Exception?>>) {
    flow.collect(CreateAccountFilterCollector(collector))
  }
}
