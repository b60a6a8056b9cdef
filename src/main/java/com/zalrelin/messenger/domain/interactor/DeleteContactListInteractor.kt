/*
 * Deletes a contact list by passing a DeleteContactListInput to MessengerRepository and returning
 * the mutation's ApolloResponse flow without changing it.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.DeleteContactListMutation
import com.zalrelin.messenger.domain.apollo.type.DeleteContactListInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DeleteContactListInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * params goes through untouched, and the collector must check each response for errors or
   * missing data.
   */
  fun deleteContactList(params: DeleteContactListInput):
      Flow<ApolloResponse<DeleteContactListMutation.Data>> =
      repository.deleteContactList(params)
}
