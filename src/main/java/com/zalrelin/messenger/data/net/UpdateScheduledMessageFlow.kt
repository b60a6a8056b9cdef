/*
 * Filters an update-scheduled-message mutation response flow by wrapping the downstream collector.
 * Each emitted response is checked in a fixed order: GraphQL errors, then missing data, then
 * mutation-level error fields. Only a response that passes all three checks reaches the downstream
 * collector; a failure throws out of collect instead.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateScheduledMessageMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateScheduledMessageFlow(private val source: Flow<ApolloResponse<UpdateScheduledMessageMutation.Data>>) :
    Flow<ApolloResponse<UpdateScheduledMessageMutation.Data>> {

    override suspend fun collect(collector: FlowCollector<ApolloResponse<UpdateScheduledMessageMutation.Data>>) {
        source.collect(UpdateScheduledMessageResponseCollector(collector))
    }

    // Throws on GraphQL errors, missing data or a mutation-level error before passing the response on.
    class UpdateScheduledMessageResponseCollector<T>(private val collector: FlowCollector<ApolloResponse<UpdateScheduledMessageMutation.Data>>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            @Suppress("UNCHECKED_CAST")
            value as ApolloResponse<UpdateScheduledMessageMutation.Data>
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }
            // This is reached only when no GraphQL errors were reported, so a response with no
            // errors and no data still fails, with an argument-less DetailedException.
            if (value.data == null) {
                throw DetailedException()
            }
            value.data?.updateScheduledMessage?.let {
                if (it.errorCode != null || it.errorMessage != null) {
                    throw DetailedException(message = it.errorMessage, code = it.errorCode ?: 0)
                }
            }

            // Passing responses are emitted unchanged and in source order.
            collector.emit(value)
        }

    }
}
