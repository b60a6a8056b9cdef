/*
 * Checks each delete-account response in order: GraphQL errors, then missing data, then a false
 * success flag; any of these throws instead of emitting.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteAccountMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

// Passes a response on only when it has data and the mutation did not report a failure.
class DeleteAccountCollector(
    private val downstream: FlowCollector<ApolloResponse<DeleteAccountMutation.Data>>
) : FlowCollector<ApolloResponse<DeleteAccountMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<DeleteAccountMutation.Data>) {
        when {
            value.hasErrors() -> throw GraphQlErrorsException(value.errors)
            value.data == null -> throw DetailedException()
            // Comparing with false means a null deleteAccount payload or a null success passes
            // through; on this branch the exception carries code 0 with the server's message.
            value.data?.deleteAccount?.success == false -> throw DetailedException(
                value.data?.deleteAccount?.errorMessage,
                0
            )
        }

        downstream.emit(value)
    }
}
