/*
 * Forwards the DeleteSavedMessageInput to MessengerRepository.deleteSavedMessage and returns the
 * repository's flow. The use case holds no state of its own, so one injected instance can serve
 * repeated calls.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteSavedMessageMutation
import com.zalrelin.messenger.domain.apollo.type.DeleteSavedMessageInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DeleteSavedMessageUseCase @Inject constructor(private val repository: MessengerRepository)  {
    fun execute(params: DeleteSavedMessageInput): Flow<ApolloResponse<DeleteSavedMessageMutation.Data>> {
        return repository.deleteSavedMessage(params)
    }
}
