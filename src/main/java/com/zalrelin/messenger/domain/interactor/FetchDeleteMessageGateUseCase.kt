/*
 * Queries the delete-message gate for the given String through the repository and returns the
 * Apollo response flow as it is.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteMessageGateQuery
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FetchDeleteMessageGateUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * The caller is responsible for any empty or invalid String, because it is passed on
     * unchecked.
     */
    fun fetchDeleteMessageGate(params: String): Flow<ApolloResponse<DeleteMessageGateQuery.Data>> =
        repository.deleteMessageGate(params)

}
