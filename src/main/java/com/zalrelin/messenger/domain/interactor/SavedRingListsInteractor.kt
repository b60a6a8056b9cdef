/*
 * Fetches saved ring lists for one org by passing its orgId to MessengerRepository and returning
 * the query's ApolloResponse flow unchanged.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.SavedRingListsQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SavedRingListsInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * orgId is forwarded as is, with no empty check.
   */
  fun fetchSavedRingLists(orgId: String): Flow<ApolloResponse<SavedRingListsQuery.Data>> =
      repository.savedRingLists(orgId)
}
