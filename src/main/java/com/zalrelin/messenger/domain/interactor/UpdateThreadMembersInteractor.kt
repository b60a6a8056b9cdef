/*
 * Updates a thread's members by passing an UpdateThreadInput to MessengerRepository and returning
 * the mutation's ApolloResponse flow as received.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.UpdateThreadMembersMutation
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateThreadMembersInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * The input type is UpdateThreadInput rather than a members-specific type; no checks or mapping
   * happen here.
   */
  fun updateThreadMembers(params: UpdateThreadInput):
      Flow<ApolloResponse<UpdateThreadMembersMutation.Data>> =
      repository.updateThreadMembers(params)
}
