/*
 * Checks each VerifyPasswordMutation response for GraphQL errors, missing data, and a
 * verifyPassword result reporting failure, throwing on the first one found, and forwards the
 * response unchanged otherwise.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.VerifyPasswordMutation
import kotlinx.coroutines.flow.FlowCollector

class VerifyPasswordResponseCollector(private val collector: FlowCollector<ApolloResponse<VerifyPasswordMutation.Data>>) :
    FlowCollector<ApolloResponse<VerifyPasswordMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<VerifyPasswordMutation.Data>) {
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors)
        }

        val data = value.data ?: throw DetailedException()
        // A null verifyPassword result is not treated as failure; success false throws with the
        // result's errorMessage and code 0.
        data.verifyPassword?.takeIf { !it.success }?.let {
            throw DetailedException(it.errorMessage, 0)
        }

        collector.emit(value)
    }
}
