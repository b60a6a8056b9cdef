/*
 * Saves a message through MessengerRepository.saveMessage. The SaveMessageInput goes through
 * unchanged, and the returned Flow carries whole SaveMessageMutation responses.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.SaveMessageMutation
import com.zalrelin.messenger.domain.apollo.type.SaveMessageInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SaveMessage2 @Inject constructor(
    private val repository: MessengerRepository
) {
    fun saveMessage(params: SaveMessageInput): Flow<ApolloResponse<SaveMessageMutation.Data>> = repository.saveMessage(params)
}
