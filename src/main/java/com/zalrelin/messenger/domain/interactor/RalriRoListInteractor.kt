/*
 * Fetches the RalriRoList query by passing a String argument to MessengerRepository and returning
 * its ApolloResponse flow untouched.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.RalriRoListQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class RalriRoListInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * The String goes through as is; no empty check or mapping happens here.
   */
  fun fetchRalriRoList(params: String): Flow<ApolloResponse<RalriRoListQuery.Data>> =
      repository.ralriRoList(params)
}
