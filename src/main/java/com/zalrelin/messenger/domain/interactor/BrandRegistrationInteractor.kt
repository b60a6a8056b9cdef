/*
 * Passes a BrandRegistrationContext to MessengerRepository and returns the brand registration
 * query flow as it is, leaving error and null-data handling to whoever collects it.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.BrandRegistrationQuery
import com.zalrelin.messenger.domain.apollo.type.BrandRegistrationContext
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class BrandRegistrationInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * params is forwarded unchanged; no validation happens here.
   */
  fun fetchBrandRegistration(params: BrandRegistrationContext):
      Flow<ApolloResponse<BrandRegistrationQuery.Data>> =
      repository.brandRegistration(params)
}
