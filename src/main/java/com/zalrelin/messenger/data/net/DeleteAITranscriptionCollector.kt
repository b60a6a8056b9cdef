/*
 * Screens each Apollo response of the delete-transcription mutation and re-emits it typed. It
 * throws on GraphQL errors, missing data, or an unsuccessful payload.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteAITranscriptionMutation
import kotlinx.coroutines.flow.FlowCollector

class DeleteAITranscriptionCollector(
    private val collector: FlowCollector<ApolloResponse<DeleteAITranscriptionMutation.Data>>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val response = value as ApolloResponse<*>
        if (response.hasErrors()) {
            throw GraphQlErrorsException(response.errors)
        }

        // Only a null data object is rejected here. The payload inside may still be null, in which
        // case the success check is skipped and the response is forwarded.
        response.data ?: throw DetailedException()

        (response.data as DeleteAITranscriptionMutation.Data?)?.deleteAITranscription?.run {
            if (!success) {
                throw DetailedException(errorMessage, 0)
            }
        }

        collector.emit(response as ApolloResponse<DeleteAITranscriptionMutation.Data>)
    }
}
