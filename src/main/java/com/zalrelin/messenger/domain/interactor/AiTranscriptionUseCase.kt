/*
 * Wraps the AI transcription query so callers can look up a transcription job by its ID.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.AiTranscriptionQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class AiTranscriptionUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * The ID reaches the repository unchecked, and each emission is a whole ApolloResponse that
     * callers must unpack.
     */
    fun execute(transcriptionJobID: String): Flow<ApolloResponse<AiTranscriptionQuery.Data>> = repository.aiTranscription(transcriptionJobID)

}
