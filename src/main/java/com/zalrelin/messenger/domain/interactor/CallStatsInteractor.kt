package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.CallStatsMutation
import com.zalrelin.messenger.domain.apollo.type.CallStatsInput
import kotlinx.coroutines.flow.Flow

/**
 * Reports call statistics through the repository.
 */
class CallStatsInteractor(
  private val repository: MessengerRepository
) {
  /**
   * The mutation response is returned untouched; callers that ignore it will not see send
   * failures.
   */
  fun sendCallStats(params: CallStatsInput):
      Flow<ApolloResponse<CallStatsMutation.Data>> =
      repository.callStats(params)
}
