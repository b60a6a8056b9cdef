/*
 * Posts each emitted entity detail to contactUpdated wrapped in an Event, then passes the same
 * detail to the view model's updateDatabase.
 */
package com.zalrelin.messenger.contacts.edit

import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.FlowCollector

internal class ContactRefreshCollector(private val viewModel: ViewModel) : FlowCollector<EntityDetail> {
    override suspend fun emit(value: EntityDetail) {
        viewModel.contactUpdated.value = Event(value)
        viewModel.updateDatabase(value)
    }
}
