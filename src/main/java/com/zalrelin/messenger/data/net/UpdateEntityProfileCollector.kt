/*
 * Validates each UpdateEntityProfileMutation response and forwards it unchanged when it passes.
 * GraphQL errors raise GraphQlErrorsException, while null data or an updateEntityProfile payload
 * with success false raises DetailedException carrying the payload's own message and code.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateEntityProfileMutation
import kotlinx.coroutines.flow.FlowCollector

class UpdateEntityProfileCollector<T>(

    private val downstream: FlowCollector<ApolloResponse<UpdateEntityProfileMutation.Data>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val response = (value as ApolloResponse<*>).takeUnless { it.hasErrors() }
            ?: throw GraphQlErrorsException(value.errors)
        if (response.data == null) throw DetailedException()

        (response.data as UpdateEntityProfileMutation.Data?)?.let {
            // A null payload skips the success check, so the response is forwarded.
            it.updateEntityProfile?.let { mpayload ->
                if (!mpayload.success) {
                    throw DetailedException(mpayload.errorMessage, mpayload.errorCode)
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        downstream.emit(response as ApolloResponse<UpdateEntityProfileMutation.Data>)
    }
}
