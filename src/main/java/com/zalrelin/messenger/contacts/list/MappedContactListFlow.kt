/*
 * Wraps a PagingData flow so that collecting it yields SelectionChanged events; each collect
 * starts a separate collection of the source through MappedContactListCollector.
 */
package com.zalrelin.messenger.contacts.list

import androidx.paging.PagingData
import com.zalrelin.messenger.contacts.list.ContactsPagedController.ControllerEntity
import com.zalrelin.messenger.contacts.list.ViewModel.ListEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedContactListFlow(
    private val source: Flow<PagingData<ControllerEntity>>,
    private val viewModel: ViewModel,
) : Flow<ListEvent.SelectionChanged> {
    override suspend fun collect(collector: FlowCollector<ListEvent.SelectionChanged>) {
        source.collect(MappedContactListCollector(collector, viewModel))
    }
}
