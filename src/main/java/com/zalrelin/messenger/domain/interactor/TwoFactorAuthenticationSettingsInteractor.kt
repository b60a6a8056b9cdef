/*
 * Fetches two-factor authentication settings by delegating to MessengerRepository with no
 * arguments and returning the query's ApolloResponse flow as received.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.TwoFactorAuthenticationSettingsQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class TwoFactorAuthenticationSettingsInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * Nothing is filtered here; the collector must check each response for errors or null data.
   */
  fun fetchTwoFactorAuthenticationSettings():
      Flow<ApolloResponse<TwoFactorAuthenticationSettingsQuery.Data>> =
      repository.twoFactorAuthenticationSettings()
}
