/*
 * Runs a thread query through MessengerRepository and returns its ApolloResponse flow unchanged.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.ThreadQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ThreadInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * Takes a fully built ThreadQuery, so its variables are set by the caller, not here.
   */
  fun fetchThread(params: ThreadQuery):
      Flow<ApolloResponse<ThreadQuery.Data>> =
      repository.thread(params)
}
