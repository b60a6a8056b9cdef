/*
 * Wraps an untyped upstream flow of update-user-media responses and emits only the mutation
 * payload to downstream collectors. A response with GraphQL errors or null data throws, and a
 * payload whose success flag is false throws a DetailedException carrying its message and code 0.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateUserMediaMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateUserMediaFlow(
    private val flow: Flow<Any?>
) : Flow<UpdateUserMediaMutation.UpdateUserMedia?> {
    override suspend fun collect(collector: FlowCollector<UpdateUserMediaMutation.UpdateUserMedia?>) {
        flow.collect(UpdateUserMediaCollector(collector))
    }

    class UpdateUserMediaCollector<T>(
        private val collector: FlowCollector<UpdateUserMediaMutation.UpdateUserMedia?>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val response = value as ApolloResponse<UpdateUserMediaMutation.Data>
            if (response.hasErrors()) {
                throw GraphQlErrorsException(response.errors)
            }
            response.data ?: throw DetailedException()
            response.data?.updateUserMedia?.run {
                if (!success) {
                    throw DetailedException(errorMessage, 0)
                }
            }
            // When the payload is null, the success check is skipped and null is emitted rather
            // than thrown.
            collector.emit(response.data?.updateUserMedia)
        }
    }
}
