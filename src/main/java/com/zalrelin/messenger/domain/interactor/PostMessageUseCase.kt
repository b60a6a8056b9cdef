/*
 * Forwards a PostMessageInput to MessengerRepository.postMessage and returns its flow. That flow
 * yields the PostMessage payload itself rather than an ApolloResponse wrapper.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.PostMessageMutation
import com.zalrelin.messenger.domain.apollo.type.PostMessageInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class PostMessageUseCase @Inject constructor(private val repository: MessengerRepository)  {
    fun execute(params: PostMessageInput): Flow<PostMessageMutation.PostMessage> {
        return repository.postMessage(params)
    }
}
