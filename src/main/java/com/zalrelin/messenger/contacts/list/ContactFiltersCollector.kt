/*
 * Receives contact-filter query responses from a flow and passes each fresh, error-free network
 * response to SyncContactFiltersToRealmCoroutine, which writes the lists into the view model's
 * Realm. Both emit and collectContactFilters follow this path.
 */
package com.zalrelin.messenger.contacts.list

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.domain.apollo.ContactFiltersQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class ContactFiltersCollector(private val viewModel: ViewModel) : FlowCollector<ApolloResponse<ContactFiltersQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<ContactFiltersQuery.Data>) {
        collectContactFilters(value)
    }

    suspend fun collectContactFilters(response: ApolloResponse<ContactFiltersQuery.Data>) {
        // Do not update if there is an error or the call comes from the cache
        if (response.hasErrors() || response.isFromCache) return

        // The Realm write runs on the IO dispatcher, and collection suspends until it finishes.
        withContext(Dispatchers.IO) {
            SyncContactFiltersToRealmCoroutine(response, viewModel).invoke()
        }
    }
}
