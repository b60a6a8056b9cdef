/*
 * Turns each saved-lists query response into the view model's shared screen state. The collector
 * holds the view model and writes into its internal state flow, so the view model's fetch
 * coroutine can feed every emission straight into it.
 */
package com.zalrelin.messenger.savedRingLists

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.SavedRingListsQuery
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SavedRingListsCollector(
    private val viewModel: SavedRingListsViewModel,
) : FlowCollector<ApolloResponse<SavedRingListsQuery.Data>> {
    // Maps each query response into the screen state; a missing list becomes an empty one.
    override suspend fun emit(value: ApolloResponse<SavedRingListsQuery.Data>) {
        // update retries the lambda if the state changed concurrently, so it must stay free of
        // side effects.
        viewModel.state.update {
            // Every response ends loading and marks the screen initialized, even one with null
            // data, which shows as an empty list.
            it.copy(
                savedNTRLists =
                    value.data?.organization?.onProviderOrganization?.ralriRoLists
                        ?.map { list -> SavedRingListsViewModel.SimpleTorveTo(list.id, list.name) }
                        ?.toPersistentList() ?: persistentListOf(),
                loading = false,
                initialized = true,
            )
        }
    }
}
