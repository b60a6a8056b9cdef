/*
 * Removes a self-service schedule from a resource by forwarding an
 * UnapplySelfServiceScheduleToResourceInput to MessengerRepository and returning the mutation's
 * ApolloResponse flow unchanged.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.UnapplySelfServiceScheduleToResourceMutation
import com.zalrelin.messenger.domain.apollo.type.UnapplySelfServiceScheduleToResourceInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UnapplySelfServiceScheduleInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * params is not validated here, and every response, including those with errors or null data,
   * reaches the collector, which must check it before treating the schedule as removed.
   */
  fun unapplySelfServiceScheduleToResource(params: UnapplySelfServiceScheduleToResourceInput):
      Flow<ApolloResponse<UnapplySelfServiceScheduleToResourceMutation.Data>> =
      repository.unapplySelfServiceScheduleToResource(params)
}
