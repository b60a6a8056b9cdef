/*
 * Wraps a flow of mark-threads-as-read-only mutation responses so that every response is checked
 * before it reaches the caller's collector. collect hands the source a new validating collector
 * built around the caller's one. Any exception thrown there ends the collection and propagates out
 * of collect.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.MarkThreadsAsReadOnlyMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MarkThreadsAsReadOnlyFlow(private val source: Flow<ApolloResponse<MarkThreadsAsReadOnlyMutation.Data>>) :
    Flow<ApolloResponse<MarkThreadsAsReadOnlyMutation.Data>> {

    override suspend fun collect(collector: FlowCollector<ApolloResponse<MarkThreadsAsReadOnlyMutation.Data>>) {
        // A new wrapper is built for each collect call, so no state is shared between collections.
        source.collect(MarkThreadsAsReadOnlyResponseCollector(collector))
    }

    // Throws on GraphQL errors, missing data or a mutation-level error before passing the response on.
    class MarkThreadsAsReadOnlyResponseCollector<T>(private val collector: FlowCollector<ApolloResponse<MarkThreadsAsReadOnlyMutation.Data>>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            @Suppress("UNCHECKED_CAST")
            value as ApolloResponse<MarkThreadsAsReadOnlyMutation.Data>
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }
            if (value.data == null) {
                throw DetailedException()
            }
            value.data?.markThreadsAsReadOnly?.let {
                // Either field alone counts as a failure. For example, a message with a null code
                // throws with code 0.
                if (it.errorCode != null || it.errorMessage != null) {
                    throw DetailedException(message = it.errorMessage, code = it.errorCode ?: 0)
                }
            }

            collector.emit(value)
        }

    }
}
