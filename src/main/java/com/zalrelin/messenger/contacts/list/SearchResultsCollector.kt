/*
 * Turns entity-search responses into ControllerEntity rows, each with a title and subtitle, and
 * stores them in the view model's searchResults. Unlike the contact-filters collector, it does not
 * skip responses that have errors or come from the cache. If the data or entitiesSearch is null,
 * searchResults becomes null rather than an empty list.
 */
package com.zalrelin.messenger.contacts.list

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.conversation.fromContactEntity as toSimpleEntityFromContact
import com.zalrelin.messenger.domain.apollo.EntitiesSearchQuery
import kotlinx.coroutines.flow.FlowCollector

internal class SearchResultsCollector(private val viewModel: ViewModel) : FlowCollector<ApolloResponse<EntitiesSearchQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<EntitiesSearchQuery.Data>) {
        collectSearchResults(value)
    }

    suspend fun collectSearchResults(response: ApolloResponse<EntitiesSearchQuery.Data>) {
        viewModel.searchResults.value = response.data?.entitiesSearch?.map {
            ContactsPagedController.ControllerEntity(
                entity = it.entity.contactEntity.toSimpleEntityFromContact(),
                title = it.titleMarkup,
                subtitle = it.subtitleMarkup
            )
        }
    }
}
