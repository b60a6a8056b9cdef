/*
 * Sends call statistics by handing a CallStatsInput to MessengerRepository and returning its
 * mutation flow untouched, so the collector sees every ApolloResponse.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.CallStatsMutation
import com.zalrelin.messenger.domain.apollo.type.CallStatsInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CallStatsInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * No checks or mapping are applied to params or the response.
   */
  fun sendCallStats(params: CallStatsInput):
      Flow<ApolloResponse<CallStatsMutation.Data>> =
      repository.callStats(params)
}
