/*
 * Fetches saved messages by handing a String argument to MessengerRepository and returning the
 * query's ApolloResponse flow unchanged.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.SavedMessagesQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SavedMessagesInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * params is not validated, and errors or null data in responses reach the collector.
   */
  fun fetchSavedMessages(params: String):
      Flow<ApolloResponse<SavedMessagesQuery.Data>> =
      repository.savedMessages(params)
}
