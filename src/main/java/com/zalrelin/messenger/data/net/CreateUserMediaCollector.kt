/*
 * Checks each create-user-media mutation response and passes only its createUserMedia payload
 * downstream. GraphQL errors, a response with no data, or a payload whose success flag is false
 * each throw instead of emitting.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CreateUserMediaMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class CreateUserMediaCollector(
    private val collector: FlowCollector<CreateUserMediaMutation.CreateUserMedia?>
) : FlowCollector<ApolloResponse<CreateUserMediaMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<CreateUserMediaMutation.Data>) {
        if (value.hasErrors()) throw GraphQlErrorsException(value.errors)

        // A response without data throws a DetailedException that carries no message or code.
        val data = value.data ?: throw DetailedException()
        val createUserMedia = data.createUserMedia
        if (createUserMedia != null && !createUserMedia.success) {
            throw DetailedException(createUserMedia.errorMessage, 0)
        }

        // A null payload is not treated as a failure and is emitted as null.
        collector.emit(value.data?.createUserMedia)
    }
}
