/*
 * Updates a thread's participants by forwarding an UpdateThreadParticipantsInput to
 * MessengerRepository and returning the mutation's ApolloResponse flow without changes.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.UpdateThreadParticipantsMutation
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadParticipantsInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateThreadParticipantsInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * params and every response pass through untouched, so the collector must look for errors or
   * null data in each response.
   */
  fun updateThreadParticipants(params: UpdateThreadParticipantsInput):
      Flow<ApolloResponse<UpdateThreadParticipantsMutation.Data>> =
      repository.updateThreadParticipants(params)
}
