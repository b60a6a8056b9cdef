/*
 * Rates a resource by forwarding the mutation input to the repository and returning the flow of
 * Apollo responses it produces. Checking for errors is left to the caller.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.RateResourceMutation
import com.zalrelin.messenger.domain.apollo.type.RateResourceInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class RateResourceInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun rateResource(params: RateResourceInput): Flow<ApolloResponse<RateResourceMutation.Data>> =
        repository.rateResource(params)

}
