package com.zalrelin.messenger.entity.picker

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.EntitiesSearchQuery
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects results into the view model.
 * If a new search is triggered before a previous search is complete,
 * the coroutine (and therefore this collector) will be cancelled.
 */
internal class SearchResultCollector(
    private val model: ViewModel,
    private val params: EntitiesSearchQuery
) :
    FlowCollector<ApolloResponse<EntitiesSearchQuery.Data>> {
    /**
     * Each emission overwrites the earlier result, with query set from these params so both stay
     * in step.
     */
    override suspend fun emit(value: ApolloResponse<EntitiesSearchQuery.Data>) {
        model.query = params.query
        // A response without data sets the result to null.
        model.searchResult.value = value.data?.entitiesSearch
    }
}
