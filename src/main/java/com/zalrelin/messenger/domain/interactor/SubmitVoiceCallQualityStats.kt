/*
 * Hands a VoiceCallQualityStatsInput to the repository's voiceCallQualityStats mutation and
 * returns the Flow of Apollo responses. The class adds no validation or mapping of its own.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.VoiceCallQualityStatsMutation
import com.zalrelin.messenger.domain.apollo.type.VoiceCallQualityStatsInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SubmitVoiceCallQualityStats @Inject constructor(
    private val repository: MessengerRepository
) {

    operator fun invoke(params: VoiceCallQualityStatsInput): Flow<ApolloResponse<VoiceCallQualityStatsMutation.Data>> {
        return repository.voiceCallQualityStats(params)
    }
}
