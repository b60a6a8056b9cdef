/*
 * Turns each error-free suggestions response into a DestinationSuggestionsResponse and publishes
 * it on viewModel.queryResult. Each result is stamped with this collector's query and with loading
 * set to false.
 */
package com.zalrelin.messenger.inbox.fabVideoCall

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DestinationSuggestionsQuery

import kotlinx.coroutines.flow.FlowCollector

internal class DestinationSuggestionsCollector(
  private val viewModel: ViewModel,
  private val query: String,
) : FlowCollector<ApolloResponse<DestinationSuggestionsQuery.Data>> {

  override suspend fun emit(value: ApolloResponse<DestinationSuggestionsQuery.Data>) {
    handleSuggestionsResult(value)
  }

  private fun handleSuggestionsResult(suggestionsResponse: ApolloResponse<DestinationSuggestionsQuery.Data>) {
    // Error responses or null data publish nothing, so queryResult keeps its previous value.
    if (!suggestionsResponse.hasErrors()) {
      suggestionsResponse.data?.run {
        viewModel.queryResult.value = ViewModel.DestinationSuggestionsResponse(query = query, loading = false, data = this)
      }
    }
  }
}
