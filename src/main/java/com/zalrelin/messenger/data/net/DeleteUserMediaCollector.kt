/*
 * Validates delete-media responses and emits only the deleteUserMedia payload rather than the
 * whole response. GraphQL errors and missing data throw, and so does a payload whose success flag
 * is false.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteUserMediaMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] of [ApolloResponse] to unwrap graphQL errors and user-facing errors.
 */
class DeleteUserMediaCollector(
    private val collector: FlowCollector<DeleteUserMediaMutation.DeleteUserMedia?>
) : FlowCollector<ApolloResponse<DeleteUserMediaMutation.Data>> {

    override suspend fun emit(value: ApolloResponse<DeleteUserMediaMutation.Data>) {
        if (value.hasErrors()) throw GraphQlErrorsException(value.errors)
        val data = value.data ?: throw DetailedException()
        data.deleteUserMedia?.let {
            if (!it.success) {
                // No error code is read from this payload, so the code is always 0.
                throw DetailedException(it.errorMessage, 0)
            }
        }
        // A null payload is not treated as an error, and the downstream receives null. data was
        // already checked non-null, so value.data here is that same object.
        collector.emit(value.data?.deleteUserMedia)
    }
}
