/*
 * Runs a destination-suggestions query for the session's organization and collects the results
 * through DestinationSuggestionsCollector, which fills viewModel.queryResult. On any failure other
 * than cancellation, it logs the exception, posts it to error, and publishes a data-less,
 * non-loading result for the same query.
 */
package com.zalrelin.messenger.inbox.fabVideoCall

import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.DestinationSuggestionsQuery
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.domain.interactor.DestinationSuggestionsUseCase
import com.zalrelin.messenger.utils.Event

import java.util.concurrent.CancellationException

import timber.log.Timber

internal suspend fun ViewModel.fetchDestinationSuggestions(
  destinationSuggestions: DestinationSuggestionsUseCase,
  createThreadMethod: CreateThreadMethod,
  query: String,
) {
  try {
    val orgId = Session.getOrganizationId()
    val flow = destinationSuggestions.execute(
      DestinationSuggestionsQuery(
        createThreadMethod,
        orgId,
        query,
      ),
    )
    flow.collect(DestinationSuggestionsCollector(this, query))
  } catch (t: Exception) {
    // Cancellation is caught and dropped without rethrowing, so a cancelled query posts no error
    // and no result.
    if (t !is CancellationException) {
      Timber.d(t)
      error.value = Event(t)
      // Marks this query as finished with no data, so queryResult still changes when the query
      // fails.
      queryResult.value = ViewModel.DestinationSuggestionsResponse(query = query, loading = false)
    }
  }
}
