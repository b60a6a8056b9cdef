/*
 * Cancels a scheduled deletion by forwarding the CancelScheduledDeletionInput to
 * MessengerRepository and returning the mutation's ApolloResponse flow without filtering or
 * transformation.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.CancelScheduledDeletionMutation
import com.zalrelin.messenger.domain.apollo.type.CancelScheduledDeletionInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CancelScheduledDeletionInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * The caller must inspect each response for errors or null data, since nothing is handled here.
   */
  fun cancelScheduledDeletion(params: CancelScheduledDeletionInput):
      Flow<ApolloResponse<CancelScheduledDeletionMutation.Data>> =
      repository.cancelScheduledDeletion(params)
}
