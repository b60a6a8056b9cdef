/*
 * Validates update-thread-participants responses. Each collection wraps the downstream collector
 * in an UpdateThreadParticipantsCollector. That collector throws on GraphQL errors, null data or
 * an unsuccessful payload, and forwards every other response unchanged.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateThreadParticipantsMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateThreadParticipantsFlow(
    private val source: Flow<ApolloResponse<UpdateThreadParticipantsMutation.Data>>
) : Flow<ApolloResponse<UpdateThreadParticipantsMutation.Data>> {
    override suspend fun collect(
        collector: FlowCollector<ApolloResponse<UpdateThreadParticipantsMutation.Data>>
    ) {
        source.collect(UpdateThreadParticipantsCollector(collector))
    }

    class UpdateThreadParticipantsCollector(
        private val collector: FlowCollector<ApolloResponse<UpdateThreadParticipantsMutation.Data>>
    ) : FlowCollector<ApolloResponse<UpdateThreadParticipantsMutation.Data>> {
        override suspend fun emit(value: ApolloResponse<UpdateThreadParticipantsMutation.Data>) {
            // Errors are checked first, so a response with errors and partial data fails with
            // GraphQlErrorsException rather than reaching the payload check.
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }
            val data = value.data ?: throw DetailedException()
            data.updateThreadParticipants?.let {
                if (!it.success) {
                    // Only the payload's message is kept; the code is fixed at 0.
                    throw DetailedException(it.errorMessage, 0)
                }
            }
            collector.emit(value)
        }
    }
}
