/*
 * Validates each PortInContactsMutation response and forwards the whole response unchanged when it
 * passes. GraphQL errors raise GraphQlErrorsException, while null data or a portInContacts payload
 * whose success flag is false raises DetailedException.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.PortInContactsMutation
import kotlinx.coroutines.flow.FlowCollector

class PortInContactsCollector<T>(

    private val downstream: FlowCollector<ApolloResponse<PortInContactsMutation.Data>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val response = (value as ApolloResponse<*>).takeUnless { it.hasErrors() }
            ?: throw GraphQlErrorsException(value.errors)
        if (response.data == null) throw DetailedException()

        (response.data as PortInContactsMutation.Data?)?.let {
            // A null payload is not treated as a failure, and the response is still forwarded.
            it.portInContacts?.let { mpayload ->
                if (!mpayload.success) {
                    // This check reads no error code, so these failures always carry code 0.
                    throw DetailedException(mpayload.errorMessage, 0)
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        downstream.emit(response as ApolloResponse<PortInContactsMutation.Data>)
    }
}
