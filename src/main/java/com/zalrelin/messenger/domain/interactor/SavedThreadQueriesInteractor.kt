/*
 * Runs a saved thread queries request through MessengerRepository, returning its ApolloResponse
 * flow without mapping.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.SavedThreadQueriesQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SavedThreadQueriesInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * Takes the whole SavedThreadQueriesQuery rather than an input type, so the caller builds the
   * query with its variables before calling.
   */
  fun fetchSavedThreadQueries(params: SavedThreadQueriesQuery):
      Flow<ApolloResponse<SavedThreadQueriesQuery.Data>> =
      repository.savedThreadQueries(params)
}
