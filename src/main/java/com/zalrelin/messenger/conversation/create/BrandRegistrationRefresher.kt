/*
 * Turns each destination-suggestion response into the view model's query result, and drops
 * responses that have errors. If the form state forbids more recipients, it publishes an empty
 * result with a blank query. Otherwise it pairs the data with this query text and the current chip
 * keys.
 */
package com.zalrelin.messenger.conversation.create

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DestinationSuggestionsQuery
import kotlinx.coroutines.flow.FlowCollector

internal class BrandRegistrationRefresher(
    private val viewModel: ViewModel,
    private val query: String,
) : FlowCollector<ApolloResponse<DestinationSuggestionsQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<DestinationSuggestionsQuery.Data>) {
        if (value.hasErrors()) return
        // No further recipients allowed: publish an empty suggestion list
        if (viewModel.getFormState().value?.allowMoreRecipients == false) {
            viewModel.getQueryResult().value = ViewModel.DestinationSuggestionsResponse("", false, DestinationSuggestionsQuery.Data(emptyList()))
            return
        }
        value.data?.let { data ->
            val allChips = viewModel.getChips().value?.map { it.getKey() } ?: emptyList()
            viewModel.getQueryResult().value = ViewModel.DestinationSuggestionsResponse(query, false, data, allChips)
        }
    }
}
