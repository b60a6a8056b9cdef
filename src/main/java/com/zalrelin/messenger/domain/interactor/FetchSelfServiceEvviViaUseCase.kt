/*
 * Asks the repository whether self-service EvviVia is allowed and returns the Apollo query
 * response flow as it is.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FetchSelfServiceEvviViaUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * This takes no arguments, so the repository alone supplies any query variables.
     */
    fun fetchSelfServiceEvviVia(): Flow<ApolloResponse<AllowSelfServiceEvviViaQuery.Data>> = repository.allowSelfServiceEvviVia()

}
