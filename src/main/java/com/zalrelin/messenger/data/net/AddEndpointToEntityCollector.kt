/*
 * Checks each Apollo response of the add-endpoint mutation and forwards the entity detail fragment
 * downstream. GraphQL errors are tested first, then missing data, then the payload's own error
 * fields.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.AddEndpointToEntityMutation
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import kotlinx.coroutines.flow.FlowCollector

/** Throws on GraphQL or mutation errors, otherwise emits the updated entity's detail. */
class AddEndpointToEntityCollector(
    private val collector: FlowCollector<EntityDetail?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val response = value as ApolloResponse<*>
        if (response.hasErrors()) {
            throw GraphQlErrorsException(response.errors)
        }

        response.data ?: throw DetailedException()

        (response.data as AddEndpointToEntityMutation.Data?)?.addEndpointToEntity?.run {
            // Either field alone counts as failure, and a missing code becomes 0. For example,
            // errorMessage "denied" with errorCode null gives DetailedException("denied", 0).
            if (errorCode != null || errorMessage != null) {
                throw DetailedException(errorMessage, errorCode ?: 0)
            }
        }

        // If the payload or its entity is null, the check above is skipped and null is emitted
        // instead of an exception.
        collector.emit(
            (response.data as AddEndpointToEntityMutation.Data?)?.addEndpointToEntity?.entity?.entityDetail
        )
    }
}
