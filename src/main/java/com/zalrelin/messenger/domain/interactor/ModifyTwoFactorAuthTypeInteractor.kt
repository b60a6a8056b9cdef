/*
 * Changes the two-factor authentication type by forwarding a ModifyTwoFactorAuthTypeInput to
 * MessengerRepository and returning the mutation's ApolloResponse flow as received.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.ModifyTwoFactorAuthTypeMutation
import com.zalrelin.messenger.domain.apollo.type.ModifyTwoFactorAuthTypeInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ModifyTwoFactorAuthTypeInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * No checks are made on params or on the response; the collector must look for errors or null
   * data.
   */
  fun modifyTwoFactorAuthType(params: ModifyTwoFactorAuthTypeInput):
      Flow<ApolloResponse<ModifyTwoFactorAuthTypeMutation.Data>> =
      repository.modifyTwoFactorAuthType(params)
}
