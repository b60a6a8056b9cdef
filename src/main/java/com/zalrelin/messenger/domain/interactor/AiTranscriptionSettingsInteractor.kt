/*
 * Exposes the AI transcription settings query as a flow by delegating to MessengerRepository, so
 * callers receive each ApolloResponse exactly as the repository emits it.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.AiTranscriptionSettingsQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class AiTranscriptionSettingsInteractor @Inject constructor(
    private val repository: MessengerRepository
) {
    /**
     * Takes no arguments and does no mapping, so any errors or null data in the response reach the
     * collector.
     */
    fun fetchAiTranscriptionSettings(): Flow<ApolloResponse<AiTranscriptionSettingsQuery.Data>> {
        return repository.aiTranscriptionSettings()
    }
}
