/*
 * Forwards a value only when its pair holds an event or an error; a value that is not a Pair
 * throws ClassCastException.
 */
package com.zalrelin.messenger.nux

import kotlinx.coroutines.flow.FlowCollector

class CreateAccountFilterCollector<T>(
  private val collector: FlowCollector<T>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    val result = value as Pair<ViewModel.AccountCreatedEvent?, Exception?>
    if (result.first != null || result.second != null) {
      collector.emit(value)
    }
  }
}
