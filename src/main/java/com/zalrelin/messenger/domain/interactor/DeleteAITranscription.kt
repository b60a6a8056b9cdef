/*
 * Sends a DeleteAITranscriptionInput to MessengerRepository.deleteAITranscription and returns its
 * Flow of mutation responses unmodified. The only collaborator is the constructor-injected
 * repository.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteAITranscriptionMutation
import com.zalrelin.messenger.domain.apollo.type.DeleteAITranscriptionInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DeleteAITranscription @Inject constructor(
    private val repository: MessengerRepository
) {
    /**
     * The single parameter is named param here, unlike the params used by sibling interactors.
     */
    fun deleteAITranscription(
        param: DeleteAITranscriptionInput
    ): Flow<ApolloResponse<DeleteAITranscriptionMutation.Data>> = repository.deleteAITranscription(param)
}
