/*
 * Starts a voice call through MessengerRepository.createVoiceCall, passing the
 * CreateVoiceCallInput unchanged and returning the full ApolloResponse Flow, so callers must read
 * data and errors themselves.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CreateVoiceCallMutation
import com.zalrelin.messenger.domain.apollo.type.CreateVoiceCallInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CreateVoiceCall @Inject constructor(
    private val repository: MessengerRepository,
) {
    fun createVoiceCall(params: CreateVoiceCallInput): Flow<ApolloResponse<CreateVoiceCallMutation.Data>> =
        repository.createVoiceCall(params)
}
