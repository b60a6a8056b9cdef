/*
 * Fetches the refresh page for the given contacts list query, using the filter-entities use case
 * supplied by the delegate. When that fetch returns, it stores a shared-preference flag marking
 * that a list has been updated. A failed fetch is logged and the flag is left as it was.
 */
package com.zalrelin.messenger.main.provider

import com.zalrelin.messenger.contacts.list.ContactsList
import com.zalrelin.messenger.contacts.list.ContactsRemoteMediator
import com.zalrelin.messenger.utils.SharedPrefs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

// Refreshes the first list page and records that at least one list was updated.
internal class ProviderFirstListQueryCoroutine(
    private val firstListQuery: ContactsList.Companion.ListQuery,
    private val delegate: ProviderMainActivityDelegate,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            ContactsRemoteMediator.fetchRefreshPage(
                firstListQuery,
                delegate.provideFilterEntities().filterEntitiesUseCase
            )
            // This line is reached only if fetchRefreshPage returns without throwing, so the flag
            // is never set by a failed fetch.
            SharedPrefs.putBoolean("at_least_one_list_updated", true)
        } catch (e: Exception) {
            // Cancellation is rethrown so that scope cancellation still works. Other exceptions
            // are only logged at debug level.
            if (e is CancellationException) throw e
            Timber.d(e)
        }
    }
}
