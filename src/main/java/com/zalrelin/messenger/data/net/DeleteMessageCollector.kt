/*
 * Validates each delete-message response before forwarding it, throwing on GraphQL errors, on
 * missing data, or on a result whose success flag is false.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteMessageMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class DeleteMessageCollector(
    private val downstream: FlowCollector<ApolloResponse<DeleteMessageMutation.Data>>
) : FlowCollector<ApolloResponse<DeleteMessageMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<DeleteMessageMutation.Data>) {
        if (value.hasErrors()) throw GraphQlErrorsException(value.errors)
        val data = value.data ?: throw DetailedException()
        val deleteMessage = data.deleteMessage
        // Failure is read from success rather than from error fields, the code passed is always 0,
        // and a null deleteMessage is forwarded unchecked.
        if (deleteMessage != null && !deleteMessage.success) {
            throw DetailedException(deleteMessage.errorMessage, 0)
        }
        downstream.emit(value)
    }
}
