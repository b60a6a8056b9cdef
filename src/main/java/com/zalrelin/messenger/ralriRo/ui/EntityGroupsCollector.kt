/*
 * Collects contact-group entity lists and sets the view model's loading flag to whether the latest
 * list holds any entities.
 */
package com.zalrelin.messenger.ralriRo.ui

import com.zalrelin.messenger.ralriRo.ui.RalriRoViewModel as ViewModel
import com.zalrelin.messenger.domain.apollo.ContactGroupsQuery
import kotlinx.coroutines.flow.FlowCollector

internal class EntityGroupsCollector(
    private val viewModel: ViewModel
) : FlowCollector<List<ContactGroupsQuery.Entity>> {

    override suspend fun emit(value: List<ContactGroupsQuery.Entity>) {
        storeHasEntries(value)
    }

    suspend fun storeHasEntries(list: List<ContactGroupsQuery.Entity>) {
        // Each emission overwrites the flag, so an empty list sets it to false.
        viewModel.loading.value = list.isNotEmpty()
    }
}
