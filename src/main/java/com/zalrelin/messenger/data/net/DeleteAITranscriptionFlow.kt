/*
 * Presents an untyped upstream flow as typed delete-transcription responses by collecting it
 * through DeleteAITranscriptionCollector. Nothing runs until collect is called, and any exception
 * the collector throws ends collection.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteAITranscriptionMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteAITranscriptionFlow(
    private val upstream: Flow<*>,
) : Flow<ApolloResponse<DeleteAITranscriptionMutation.Data>> {

    override suspend fun collect(collector: FlowCollector<ApolloResponse<DeleteAITranscriptionMutation.Data>>) {
        upstream.collect(DeleteAITranscriptionCollector(collector))
    }
}
