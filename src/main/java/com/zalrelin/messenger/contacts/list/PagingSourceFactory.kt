/*
 * Creates a fresh ContactsPagingSource for the selected list on every call and stores it as the
 * view model's latest source; it throws if no list is selected.
 */
package com.zalrelin.messenger.contacts.list

import androidx.paging.PagingSource
import com.zalrelin.messenger.contacts.list.ContactsPagedController.ControllerEntity
import com.zalrelin.messenger.contacts.list.ViewModel.SelectedList

class PagingSourceFactory(
    private val selectedList: SelectedList?,
    private val viewModel: ViewModel,
) : () -> PagingSource<PageKey, ControllerEntity> {
    override fun invoke() = ContactsPagingSource(
        contactList = selectedList!!,
    ).also { viewModel.latestPagingSource = it }
}
