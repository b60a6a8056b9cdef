/*
 * Applies each RalriRo list query response to the view model. It maps the entries, stores the
 * loaded list and converts usage items, then replaces the UI state with them, marked initialized
 * and not loading. Responses lacking list data are ignored.
 */
package com.zalrelin.messenger.ralriRo.ui

import com.zalrelin.messenger.ralriRo.ui.RalriRoViewModel as ViewModel
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.domain.apollo.RalriRoListQuery
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class RalriRoListCollector(
    private val viewModel: ViewModel
) : FlowCollector<ApolloResponse<RalriRoListQuery.Data>> {

    override suspend fun emit(value: ApolloResponse<RalriRoListQuery.Data>) {
        handleResponse(value)
    }

    suspend fun handleResponse(response: ApolloResponse<RalriRoListQuery.Data>) {
        // A null at data, ralriRoList or its nested ralriRoList skips the whole update and leaves
        // the state unchanged.
        response.data?.ralriRoList?.ralriRoList?.let { ralriRoList ->

            val entryList = viewModel.entryMapper(ralriRoList.id, ralriRoList.entries)
            // Only network results become the fallback list used when a modification fails
            if (!response.isFromCache) viewModel.entryList = entryList
            // loadedList is updated for cached and network results alike, and the modify coroutine
            // passes it to the use case along with the input.
            viewModel.loadedList = ralriRoList
            // Null usage becomes an empty persistent list. For example, two usage items give two
            // Usage values holding resourceID and name.
            val usages = ralriRoList.usage
                ?.map { ViewModel.Usage(resourceId = it.resourceID, name = it.name) }
                ?.toImmutableList()
                ?: persistentListOf()
            // Cached responses still refresh the screen here, even though they leave the fallback
            // entryList untouched.
            viewModel.uiState.update { currentState ->
                currentState.copy(
                    ralriRoList = entryList,
                    usages = usages,
                    allowTeammateEntries = ralriRoList.allowTeammateEntries,
                    ringListId = ralriRoList.id,
                    isLoading = false,
                    initialized = true
                )
            }
        }
    }
}
