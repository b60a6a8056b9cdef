/*
 * Wraps a flow of VoiceCallQualityStatsMutation responses so that collecting it passes each
 * upstream item through VoiceCallQualityStatsCollector, which throws on a failed response and
 * forwards successful ones unchanged to the caller's collector.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.VoiceCallQualityStatsMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VoiceCallQualityStatsFlow(private val upstream: Flow<ApolloResponse<VoiceCallQualityStatsMutation.Data>>) :
    Flow<ApolloResponse<VoiceCallQualityStatsMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<VoiceCallQualityStatsMutation.Data>>) {
        upstream.collect(
            VoiceCallQualityStatsCollector(collector)
        )
    }
}
