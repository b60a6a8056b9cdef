/*
 * Checks each response of the mutation that reorders saved thread query lists before it reaches
 * the wrapped collector. GraphQL errors, absent data and error fields on the returned result each
 * stop the collection with a thrown exception.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifySavedThreadQueryListsOrderMutation
import kotlinx.coroutines.flow.FlowCollector

// Fails on GraphQL errors, missing data or a reported error code/message, otherwise forwards the response.
class ModifySavedThreadQueryListsOrderCollector(
    private val downstream: FlowCollector<ApolloResponse<ModifySavedThreadQueryListsOrderMutation.Data>>,
) : FlowCollector<ApolloResponse<ModifySavedThreadQueryListsOrderMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<ModifySavedThreadQueryListsOrderMutation.Data>) {
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors)
        }

        // The result counts as an error if errorCode or errorMessage is set. For example, a code
        // of 5 with a null message throws DetailedException(null, 5), and a message with no code
        // uses 0.
        value.data?.let { data ->
            data.modifySavedThreadQueryListsOrder?.takeIf {
                (it.errorCode != null) || (it.errorMessage != null)
            }?.let { error ->
                throw DetailedException(error.errorMessage, error.errorCode ?: 0)
            }

            // A null modifySavedThreadQueryListsOrder result also reaches this point and is
            // forwarded unchanged.
            downstream.emit(value)
        } ?: throw DetailedException()
    }

}
