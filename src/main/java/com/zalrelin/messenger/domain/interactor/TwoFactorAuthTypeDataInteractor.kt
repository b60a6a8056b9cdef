/*
 * Fetches two-factor authentication type data through MessengerRepository with no arguments and
 * returns each ApolloResponse unchanged.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.TwoFactorAuthTypeDataQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class TwoFactorAuthTypeDataInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * No mapping happens, so errors and null data reach the collector.
   */
  fun fetchTwoFactorAuthTypeData():
      Flow<ApolloResponse<TwoFactorAuthTypeDataQuery.Data>> =
      repository.twoFactorAuthTypeData()
}
