/*
 * Refreshes one contact list: it records its current spqlQueryFilter, runs preUpdate, waits for
 * the filter fetch, reloads and reselects the list, then signals refreshNow when needed.
 */
package com.zalrelin.messenger.contacts.list

import com.zalrelin.messenger.contacts.list.realm.RealmContactList
import com.zalrelin.messenger.domain.interactor.FetchContactFilters
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.RealmProvider
import com.zalrelin.messenger.utils.executeAndReturn
import kotlinx.coroutines.CoroutineScope

class InitiateListRefreshJob(
    private val listId: String?,
    private val viewModel: ViewModel,
    private val preUpdate: suspend (listId: String) -> Unit,
    private val contactFilters: FetchContactFilters,
    private val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Falls back to the selected list; with neither, nothing happens.
        val id = listId ?: viewModel._selectedContactsList.value?.id ?: return
        val realm = RealmProvider.getRealm()
        val current = realm.where(RealmContactList::class.java).equalTo("id", id).findFirst()
        val previousSegId = current?.spqlQueryFilter
        realm.close()

        preUpdate(id)
        viewModel.fetchContactFilters(contactFilters).join()
        // If the list is gone after the fetch, nothing is selected or refreshed.
        val list = executeAndReturn { realm ->
            realm.where(RealmContactList::class.java).findAll()
        }.firstOrNull { it.id == id } ?: return

        viewModel.selectContactList(list)

        // Example: filter "a" before and after gives no refresh unless forceRefresh; "a" to "b"
        // refreshes.
        if (list.spqlQueryFilter != previousSegId || forceRefresh) viewModel.refreshNow.value = Event(Unit)
    }
}
