/*
 * Fetches auto responders by handing a single string argument to the repository. It returns the
 * repository's flow of Apollo responses as it is.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.AutoRespondersQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class AutoRespondersInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun fetchAutoResponders(params: String): Flow<ApolloResponse<AutoRespondersQuery.Data>> =
        repository.autoResponders(params)

}
