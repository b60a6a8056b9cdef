/*
 * Wraps an upstream of create-voice-call responses so that collecting it runs every response
 * through CreateVoiceCallCollector.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CreateVoiceCallMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateVoiceCallFlow(
    private val upstream: Flow<ApolloResponse<CreateVoiceCallMutation.Data>>
) : Flow<ApolloResponse<CreateVoiceCallMutation.Data>> {

    override suspend fun collect(
        collector: FlowCollector<ApolloResponse<CreateVoiceCallMutation.Data>>
    ) {
        // The element type is unchanged, so this only adds validation. It adds no mapping.
        upstream.collect(CreateVoiceCallCollector(collector))
    }
}
