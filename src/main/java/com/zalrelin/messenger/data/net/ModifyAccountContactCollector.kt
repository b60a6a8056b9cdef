/*
 * Checks each modify-account-contact response in order, GraphQL errors first, then missing data,
 * then a false success flag, throwing on the first match and emitting otherwise.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifyAccountContactMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

// Passes a response on only when it has data and the mutation did not report a failure.
class ModifyAccountContactCollector(
    private val downstream: FlowCollector<ApolloResponse<ModifyAccountContactMutation.Data>>
) : FlowCollector<ApolloResponse<ModifyAccountContactMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<ModifyAccountContactMutation.Data>) {
        when {
            value.hasErrors() -> throw GraphQlErrorsException(value.errors)
            value.data == null -> throw DetailedException()
            // A null modifyAccountContact payload or a null success flag is not false, so such a
            // response is emitted; failures on this branch get code 0.
            value.data?.modifyAccountContact?.success == false -> throw DetailedException(
                value.data?.modifyAccountContact?.errorMessage,
                0
            )
        }

        downstream.emit(value)
    }
}
