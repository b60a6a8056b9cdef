/*
 * Hands a VoiceCallDataQuery to the repository and returns the repository's Flow of Apollo
 * responses for it unchanged, so callers invoke the instance directly.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.VoiceCallDataQuery
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FetchVoiceCallData @Inject constructor(
    private val repository: MessengerRepository
) {

    operator fun invoke(query: VoiceCallDataQuery): Flow<ApolloResponse<VoiceCallDataQuery.Data>> {
        return repository.voiceCallData(query)
    }
}
