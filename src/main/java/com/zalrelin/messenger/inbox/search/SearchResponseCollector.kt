/*
 * Stores the data of every search response emitted by the flow into the view model's live result,
 * so observers see the latest one.
 */
package com.zalrelin.messenger.inbox.search

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ThreadsSearchQuery
import kotlinx.coroutines.flow.FlowCollector

internal class SearchResponseCollector(
  private val viewModel: ViewModel
) : FlowCollector<ApolloResponse<ThreadsSearchQuery.Data>> {
  override suspend fun emit(value: ApolloResponse<ThreadsSearchQuery.Data>) {
    value.collectResponse()
  }

  private fun ApolloResponse<ThreadsSearchQuery.Data>.collectResponse() {
    // A response without data sets the live value to null.
    viewModel.queryResponse.value = data
  }
}
