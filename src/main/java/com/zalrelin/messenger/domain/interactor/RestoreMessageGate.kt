/*
 * Runs the repository's restore message gate query for one String argument and returns its Flow of
 * Apollo responses.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.RestoreMessageGateQuery
import app.data.MessengerRepository
import app.error.GraphQlErrorsException as ApiException
import app.error.DetailedException as NetworkException
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class RestoreMessageGate @Inject constructor(
    private val repository: MessengerRepository
) {

    /**
     * Declares the aliased GraphQlErrorsException and DetailedException for Java callers. Kotlin
     * callers are not forced to handle them.
     */
    @Throws(ApiException::class, NetworkException::class)
    operator fun invoke(params: String): Flow<ApolloResponse<RestoreMessageGateQuery.Data>> {
        return repository.restoreMessageGate(params)
    }
}
