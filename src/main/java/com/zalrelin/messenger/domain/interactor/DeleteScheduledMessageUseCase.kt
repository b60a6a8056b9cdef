/*
 * Sends a DeleteScheduledMessageInput through MessengerRepository.deleteScheduledMessage and
 * returns that flow directly. Nothing is validated or mapped here, so the input must already be
 * complete when it is passed in.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteScheduledMessageMutation
import com.zalrelin.messenger.domain.apollo.type.DeleteScheduledMessageInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DeleteScheduledMessageUseCase @Inject constructor(private val repository: MessengerRepository)  {
    fun execute(params: DeleteScheduledMessageInput): Flow<ApolloResponse<DeleteScheduledMessageMutation.Data>> {
        return repository.deleteScheduledMessage(params)
    }
}
