/*
 * Forwards a message deletion input to the repository and returns the resulting flow of Apollo
 * mutation responses without extra handling.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteMessageMutation
import com.zalrelin.messenger.domain.apollo.type.DeleteMessageInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DeleteMessageUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * Nothing is cached or mapped here, and each call invokes repository.deleteMessage again.
     */
    fun deleteMessage(params: DeleteMessageInput): Flow<ApolloResponse<DeleteMessageMutation.Data>> =
        repository.deleteMessage(params)

}
