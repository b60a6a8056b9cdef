/*
 * Checks each delete-thread mutation response and passes it downstream unchanged when it reports
 * no error. The caller's collector is wrapped in a private collector, so validation runs inside
 * upstream collection and any exception stops the flow. Checks run in order: GraphQL errors, then
 * null data, then error fields on deleteThread.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteThreadMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteThreadFlow(
    private val upstream: Flow<ApolloResponse<DeleteThreadMutation.Data>>,
) : Flow<ApolloResponse<DeleteThreadMutation.Data>> {

    override suspend fun collect(collector: FlowCollector<ApolloResponse<DeleteThreadMutation.Data>>) {
        upstream.collect(DeleteThreadCollector(collector))
    }

    private class DeleteThreadCollector(
        private val downstream: FlowCollector<ApolloResponse<DeleteThreadMutation.Data>>,
    ) : FlowCollector<ApolloResponse<DeleteThreadMutation.Data>> {
        override suspend fun emit(value: ApolloResponse<DeleteThreadMutation.Data>) {
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }

            val data = value.data ?: throw DetailedException()

            // A null deleteThread skips this check, so the response is still emitted.
            data.deleteThread?.let { member ->
                if (member.errorCode != null || member.errorMessage != null) {
                    // A missing errorCode becomes 0, so a message-only failure still carries a
                    // numeric code.
                    throw DetailedException(
                        message = member.errorMessage,
                        code = member.errorCode ?: 0,
                    )
                }
            }

            downstream.emit(value)
        }
    }
}
