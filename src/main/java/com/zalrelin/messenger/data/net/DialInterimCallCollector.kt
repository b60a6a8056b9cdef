/*
 * Validates each DialInterimCallMutation response and forwards the whole response unchanged.
 * GraphQL errors raise GraphQlErrorsException, while null data or a dialInterimCall payload with
 * an error code or message raises DetailedException. A null payload passes through.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DialInterimCallMutation
import kotlinx.coroutines.flow.FlowCollector

class DialInterimCallCollector<T>(

    private val downstream: FlowCollector<ApolloResponse<DialInterimCallMutation.Data>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val response = (value as ApolloResponse<*>).takeUnless { it.hasErrors() }
            ?: throw GraphQlErrorsException(value.errors)
        if (response.data == null) throw DetailedException()

        (response.data as DialInterimCallMutation.Data?)?.let {
            it.dialInterimCall?.let { mpayload ->
                if (mpayload.errorCode != null || mpayload.errorMessage != null) {
                    // The code defaults to 0 when only a message is present.
                    throw DetailedException(mpayload.errorMessage, mpayload.errorCode ?: 0)
                }
            }
        }

        // The cast at the start of emit already proved this is an ApolloResponse, so only its Data
        // type argument goes unchecked.
        @Suppress("UNCHECKED_CAST")
        downstream.emit(response as ApolloResponse<DialInterimCallMutation.Data>)
    }
}
