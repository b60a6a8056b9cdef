package com.zalrelin.messenger.inbox

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.SavedThreadQueriesQuery
import kotlinx.coroutines.flow.FlowCollector

/**
 * requestedAt is the time the fetch was issued, letting consumers tell stale results from newer
 * ones.
 */
internal class SavedThreadQueriesCollector(private val model: ViewModel, private val requestedAt: Long) :
    FlowCollector<ApolloResponse<SavedThreadQueriesQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<SavedThreadQueriesQuery.Data>) = handleSavedThreadQueries(value)

    /**
     * Publishes the saved thread queries of the first organization, tagged with the request time.
     */
    private fun handleSavedThreadQueries(response: ApolloResponse<SavedThreadQueriesQuery.Data>) {
        // A response without data publishes nothing; with data but no organizations, data is
        // published as null.
        response.data?.let { data ->
            model.savedThreadQueries.value = ViewModel.SavedThreadQueriesData(
                requestedAt = requestedAt,
                queries = data.me.savedThreadQueries.account.organizations?.firstOrNull()?.savedThreadQueries
            )
        }
    }
}
