/*
 * Requests account deletion by forwarding a DeleteAccountInput to MessengerRepository and
 * returning the mutation's ApolloResponse flow as received.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.DeleteAccountMutation
import com.zalrelin.messenger.domain.apollo.type.DeleteAccountInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DeleteAccountInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * No confirmation, validation or response checking happens here; the collector must read each
   * response for errors.
   */
  fun deleteAccount(params: DeleteAccountInput):
      Flow<ApolloResponse<DeleteAccountMutation.Data>> =
      repository.deleteAccount(params)
}
