/*
 * Checks each Apollo response before forwarding it: errors throw first, then missing data, and
 * only responses passing both checks reach the downstream collector.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseOrThrowCollector<T : Operation.Data>(
    private val downstream: FlowCollector<ApolloResponse<T>>
) : FlowCollector<ApolloResponse<T>> {
    override suspend fun emit(value: ApolloResponse<T>) {
        // Errors are checked before data, so a partial response that has both data and errors
        // still throws.
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors!!)
        }
        if (value.data == null) {
            throw DetailedException()
        }
        downstream.emit(value)
    }
}
