/*
 * Transfers a VoIP call by forwarding a TransferVOIPCallInput to MessengerRepository and returning
 * the mutation's ApolloResponse flow as received.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.TransferVOIPCallMutation
import com.zalrelin.messenger.domain.apollo.type.TransferVOIPCallInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class TransferVoipCallInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * The method uses Voip casing while the generated types use VOIP; params and responses pass
   * through unchecked.
   */
  fun transferVoipCall(params: TransferVOIPCallInput): Flow<ApolloResponse<TransferVOIPCallMutation.Data>> =
      repository.transferVoipCall(params)
}
