/*
 * Updates a scheduled message by forwarding the mutation input to the repository and returning its
 * flow of Apollo responses untouched. This layer adds no mapping, retry or error handling.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateScheduledMessageMutation
import com.zalrelin.messenger.domain.apollo.type.UpdateScheduledMessageInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateScheduledMessageInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun updateScheduledMessage(params: UpdateScheduledMessageInput): Flow<ApolloResponse<UpdateScheduledMessageMutation.Data>> =
        repository.updateScheduledMessage(params)

}
