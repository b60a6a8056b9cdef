/*
 * Forwards a CreateUserMediaInput to the injected repository. The Flow it returns carries the
 * CreateUserMediaMutation.CreateUserMedia value rather than a whole ApolloResponse.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.CreateUserMediaMutation
import com.zalrelin.messenger.domain.apollo.type.CreateUserMediaInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CreateUserMedia @Inject constructor(
    private val repository: MessengerRepository
) {
    fun createUserMedia(
        params: CreateUserMediaInput
    ): Flow<CreateUserMediaMutation.CreateUserMedia> = repository.createUserMedia(params)
}
