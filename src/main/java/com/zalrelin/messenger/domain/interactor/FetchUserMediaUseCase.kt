/*
 * Fetches the user's media from the repository and returns the resulting flow of Apollo query
 * responses.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UserMediaQuery
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FetchUserMediaUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * This takes no arguments, and the repository's flow is returned as it is.
     */
    fun fetchUserMedia(): Flow<ApolloResponse<UserMediaQuery.Data>> = repository.userMedia()

}
