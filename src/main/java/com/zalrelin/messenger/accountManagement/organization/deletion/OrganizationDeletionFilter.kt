package com.zalrelin.messenger.accountManagement.organization.deletion

import com.zalrelin.messenger.accountManagement.organization.nav.OrganizationDeletionViewModel

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only screen states that carry a deletion result and are no longer loading. */
class OrganizationDeletionFilter<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The cast throws if T is not ScreenState, so this filter only fits flows of that type.
    value as OrganizationDeletionViewModel.ScreenState
    // In-flight states and states with no deletion result are dropped rather than forwarded.
    if (value.deleteOrganization != null && !value.loading) {
      collector.emit(value)
    }
  }
}
