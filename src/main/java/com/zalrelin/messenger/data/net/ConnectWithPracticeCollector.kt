/*
 * Checks each connect-with-practice response for GraphQL errors and then for an error code or
 * message in the connectWithPractice payload, throwing on either. A response that passes both
 * checks goes on unchanged to the wrapped collector.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ConnectWithPracticeMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Inspect the response of [ConnectWithPracticeMutation] for graphQL errors and user facing errors,
 * and pass the response on unchanged.
 */
class ConnectWithPracticeCollector(
    private val collector: FlowCollector<ApolloResponse<ConnectWithPracticeMutation.Data>>
) : FlowCollector<ApolloResponse<ConnectWithPracticeMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<ConnectWithPracticeMutation.Data>) {
        // GraphQL errors are checked first, so a response that has both kinds of error fails with
        // a GraphQlErrorsException.
        if (value.hasErrors()) throw GraphQlErrorsException(value.errors)
        val data = value.data ?: throw DetailedException()
        data.connectWithPractice?.let {
            if (it.errorCode != null || it.errorMessage != null) {
                // A message with no code is reported with code 0. A code with no message still
                // throws, with a null message.
                throw DetailedException(it.errorMessage, it.errorCode ?: 0)
            }
        }
        // A null connectWithPractice payload passes through as a success.
        collector.emit(value)
    }
}
