/*
 * Overrides the active action of a schedule resource association by forwarding the input to
 * MessengerRepository's overrideScheduleResourceAssociationActiveAction and returning its mutation
 * flow unchanged.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.OverrideScheduleResourceAssociationActiveActionMutation
import com.zalrelin.messenger.domain.apollo.type.OverrideScheduleResourceAssociationActiveActionInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class OverrideScheduleResourceInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * The method name is shorter than the repository call it wraps; params and every ApolloResponse
   * pass through without validation, so the collector must check each response for errors.
   */
  fun overrideScheduleResourceAssociation(params: OverrideScheduleResourceAssociationActiveActionInput):
      Flow<ApolloResponse<OverrideScheduleResourceAssociationActiveActionMutation.Data>> =
      repository.overrideScheduleResourceAssociationActiveAction(params)
}
