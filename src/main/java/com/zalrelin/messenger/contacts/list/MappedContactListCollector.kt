/*
 * Pairs every PagingData emitted upstream with the contact list of the view model's latest paging
 * source and forwards both downstream as a SelectionChanged event.
 */
package com.zalrelin.messenger.contacts.list

import androidx.paging.PagingData
import com.zalrelin.messenger.contacts.list.ContactsPagedController.ControllerEntity
import com.zalrelin.messenger.contacts.list.ViewModel.ListEvent
import kotlinx.coroutines.flow.FlowCollector

class MappedContactListCollector(
    private val collector: FlowCollector<ListEvent.SelectionChanged>,
    private val viewModel: ViewModel,
) : FlowCollector<PagingData<ControllerEntity>> {
    override suspend fun emit(value: PagingData<ControllerEntity>) {
        // Throws until PagingSourceFactory has stored a source.
        val pagingSource = viewModel.latestPagingSource!!

        collector.emit(ListEvent.SelectionChanged(pagingSource.contactList, value))
    }
}
