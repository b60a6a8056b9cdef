/*
 * Checks each delete-scheduled-message response and, if it passes, forwards the same
 * ApolloResponse downstream. The checks run in order: GraphQL errors first, then missing data,
 * then the error fields on the deleteScheduledMessage payload.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteScheduledMessageMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class DeleteScheduledMessageMapper(
    private val collector: FlowCollector<ApolloResponse<DeleteScheduledMessageMutation.Data>>,
) : FlowCollector<ApolloResponse<DeleteScheduledMessageMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<DeleteScheduledMessageMutation.Data>) {
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors)
        }
        when (value.data) {
            null -> throw DetailedException()
            else -> {
                when (val data = value.data!!.deleteScheduledMessage) {
                    // A null payload is not counted as a failure, so the response is still
                    // forwarded.
                    null -> Unit
                    else -> {
                        // Either field alone triggers the throw, and a missing code becomes 0. For
                        // example, errorMessage "x" with a null errorCode throws
                        // DetailedException("x", 0).
                        if (data.errorCode != null || data.errorMessage != null) {
                            throw DetailedException(
                                message = data.errorMessage,
                                code = data.errorCode ?: 0,
                            )
                        }
                    }
                }
            }
        }
        collector.emit(value)
    }
}
