package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.AiTranscriptionSettingsQuery
import kotlinx.coroutines.flow.Flow

/**
 * Loads AI transcription settings; takes no arguments, so scope is up to the repository.
 */
class AiTranscriptionSettingsInteractor(
    private val repository: MessengerRepository
) {
    /**
     * Returns the raw Apollo response flow untouched.
     */
    fun fetchAiTranscriptionSettings(): Flow<ApolloResponse<AiTranscriptionSettingsQuery.Data>> {
        return repository.aiTranscriptionSettings()
    }
}
