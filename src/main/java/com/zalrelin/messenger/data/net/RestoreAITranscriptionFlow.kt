/*
 * Checks restore-AI-transcription mutation responses from an upstream flow before passing them on
 * unchanged. The per-collect mapper throws GraphQlErrorsException when the response has GraphQL
 * errors and DetailedException when data is missing. It also throws DetailedException with code 0
 * when the payload exists but reports success as false. Any of these exceptions ends the upstream
 * collection.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.RestoreAITranscriptionMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RestoreAITranscriptionFlow(
  private val upstream: Flow<ApolloResponse<RestoreAITranscriptionMutation.Data>>
) : Flow<ApolloResponse<RestoreAITranscriptionMutation.Data>> {

  override suspend fun collect(collector: FlowCollector<ApolloResponse<RestoreAITranscriptionMutation.Data>>) {
    upstream.collect(RestoreAITranscriptionMapper(collector))
  }

  private class RestoreAITranscriptionMapper(
    private val collector: FlowCollector<ApolloResponse<RestoreAITranscriptionMutation.Data>>
  ) : FlowCollector<ApolloResponse<RestoreAITranscriptionMutation.Data>> {

    override suspend fun emit(value: ApolloResponse<RestoreAITranscriptionMutation.Data>) {
      if (value.hasErrors()) {
        throw GraphQlErrorsException(value.errors)
      }

      val data = value.data ?: throw DetailedException()

      // A null restoreAITranscription payload is not treated as a failure, and the response is
      // still emitted.
      val result = data.restoreAITranscription
      if (result != null && !result.success) {
        throw DetailedException(message = result.errorMessage, code = 0)
      }

      collector.emit(value)
    }
  }
}
