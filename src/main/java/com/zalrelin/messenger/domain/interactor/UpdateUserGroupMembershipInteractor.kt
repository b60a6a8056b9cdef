/*
 * Changes a user's group membership by forwarding an UpdateUserGroupMembershipInput to
 * MessengerRepository and returning the mutation's ApolloResponse flow unchanged.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.UpdateUserGroupMembershipMutation
import com.zalrelin.messenger.domain.apollo.type.UpdateUserGroupMembershipInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateUserGroupMembershipInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * No validation or response handling is done here; the collector must check each response for
   * errors or missing data.
   */
  fun updateUserGroupMembership(params: UpdateUserGroupMembershipInput):
      Flow<ApolloResponse<UpdateUserGroupMembershipMutation.Data>> =
      repository.updateUserGroupMembership(params)
}
