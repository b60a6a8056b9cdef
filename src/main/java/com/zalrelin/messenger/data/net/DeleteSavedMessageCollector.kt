/*
 * Checks each delete-saved-message response before forwarding it downstream. GraphQL errors are
 * checked first, then absent data, then the error fields on the returned result. The first
 * response that fails any check throws from emit and ends the collection.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteSavedMessageMutation
import kotlinx.coroutines.flow.FlowCollector

// Fails on GraphQL errors, missing data or a reported error code/message, otherwise forwards the response.
class DeleteSavedMessageCollector(
    private val downstream: FlowCollector<ApolloResponse<DeleteSavedMessageMutation.Data>>,
) : FlowCollector<ApolloResponse<DeleteSavedMessageMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<DeleteSavedMessageMutation.Data>) {
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors)
        }

        // Either error field being non-null counts as failure. A missing code becomes 0, so a
        // result with only a message "x" throws DetailedException("x", 0).
        value.data?.let { data ->
            data.deleteSavedMessage?.takeIf {
                (it.errorCode != null) || (it.errorMessage != null)
            }?.let { error ->
                throw DetailedException(error.errorMessage, error.errorCode ?: 0)
            }

            // Reached only when the result is null or both of its error fields are null.
            downstream.emit(value)
        } ?: throw DetailedException()
    }

}
