/*
 * Passes a CloneMessageInput straight to MessengerRepository.cloneMessage and returns its flow
 * unchanged. The flow yields the CloneMessage payload itself rather than a full ApolloResponse.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.CloneMessageMutation
import com.zalrelin.messenger.domain.apollo.type.CloneMessageInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CloneMessageUseCase @Inject constructor(private val repository: MessengerRepository)  {
    fun execute(params: CloneMessageInput): Flow<CloneMessageMutation.CloneMessage> {
        return repository.cloneMessage(params)
    }
}
