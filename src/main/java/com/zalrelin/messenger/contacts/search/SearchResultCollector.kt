/*
 * Collects each Apollo response of an entity search into the ViewModel. It records the query text
 * of the request it was built for and then publishes that response's entitiesSearch list.
 */
package com.zalrelin.messenger.contacts.search

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.EntitiesSearchQuery
import kotlinx.coroutines.flow.FlowCollector

internal class SearchResultCollector(
    private val model: ViewModel,
    private val params: EntitiesSearchQuery
) : FlowCollector<ApolloResponse<EntitiesSearchQuery.Data>> {

    override suspend fun emit(value: ApolloResponse<EntitiesSearchQuery.Data>) {
        handleResult(value)
    }

    private suspend fun handleResult(apolloResponse: ApolloResponse<EntitiesSearchQuery.Data>) {
        model.query = params.query

        // Publishes null when the response carries no data, which clears any earlier result.
        model.searchResult.value = apolloResponse.data?.entitiesSearch
    }

}
