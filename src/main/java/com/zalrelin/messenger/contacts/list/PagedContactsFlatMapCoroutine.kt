/*
 * Builds a paged contact flow for the selected list and forwards its mapped items to the given
 * collector until that flow ends. It first calls removeListener on the view model's
 * latestPagingSource, then creates a new Pager whose remote mediator and paging-source factory
 * both use the selected list. A null selectedList throws.
 */
package com.zalrelin.messenger.contacts.list

import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@OptIn(ExperimentalPagingApi::class)
class PagedContactsFlatMapCoroutine(private val viewModel: ViewModel) :
    suspend (FlowCollector<ViewModel.ListEvent.SelectionChanged>, ViewModel.SelectedList?) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ViewModel.ListEvent.SelectionChanged>,
        selectedList: ViewModel.SelectedList?
    ) {
        viewModel.latestPagingSource?.removeListener()

        val contactListPagingData =
            Pager(
                config = PagingConfig(40, 160, false, 120, 360, 80),
                remoteMediator = ContactsRemoteMediator(viewModel.filterEntities, SelectedListItemProvider(selectedList!!)),
                pagingSourceFactory = PagingSourceFactory(selectedList, viewModel),
            ).flow.cachedIn(viewModel.viewModelScope)

        collector.emitAll(MappedContactListFlow(contactListPagingData, viewModel))
    }
}
