/*
 * Takes a fully built query object rather than its variables and passes it to the repository. The
 * response flow comes back untouched.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.BillingInfoQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class BillingInfoInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun fetchBillingInfo(params: BillingInfoQuery): Flow<ApolloResponse<BillingInfoQuery.Data>> =
        repository.billingInfo(params)

}
