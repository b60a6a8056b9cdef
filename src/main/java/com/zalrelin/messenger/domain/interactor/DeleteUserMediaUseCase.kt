/*
 * Forwards a media-deletion input to MessengerRepository and exposes the result as a flow.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.DeleteUserMediaMutation
import com.zalrelin.messenger.domain.apollo.type.DeleteUserMediaInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * DeleteUserMediaUseCase class attempts to handle "DeleteUserMedia" GraphQL Mutation
 */
class DeleteUserMediaUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * Callers receive the mutation's DeleteUserMedia field itself rather than an ApolloResponse
     * envelope.
     */
    fun execute(params: DeleteUserMediaInput): Flow<DeleteUserMediaMutation.DeleteUserMedia> = repository.deleteUserMedia(params)
}
