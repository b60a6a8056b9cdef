/*
 * Fetches endpoints through the repository and returns its flow of Apollo responses unchanged.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.EndpointsQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class EndpointsInteractor @Inject constructor(private val repository: MessengerRepository) {

    /**
     * The refresh flag is passed straight through, so what it changes is decided by the
     * repository.
     */
    fun fetchEndpoints(refresh: Boolean): Flow<ApolloResponse<EndpointsQuery.Data>> =
        repository.endpoints(refresh)

}
