/*
 * Wraps MessengerRepository.deleteSavedThreadQuery behind a single execute method. It takes a
 * DeleteSavedThreadQueryInput and returns the repository's ApolloResponse flow with no
 * transformation, filtering or error handling added here.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteSavedThreadQueryMutation
import com.zalrelin.messenger.domain.apollo.type.DeleteSavedThreadQueryInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DeleteSavedThreadQueryUseCase @Inject constructor(private val repository: MessengerRepository)  {
    fun execute(params: DeleteSavedThreadQueryInput): Flow<ApolloResponse<DeleteSavedThreadQueryMutation.Data>> {
        return repository.deleteSavedThreadQuery(params)
    }
}
