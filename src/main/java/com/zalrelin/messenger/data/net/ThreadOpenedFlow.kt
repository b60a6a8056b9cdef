/*
 * Checks thread-opened mutation responses before passing them on. For each collection,
 * ThreadOpenedCollector wraps the downstream collector. It throws on GraphQL errors, missing data
 * or a threadOpened payload carrying an error code or message. Responses that pass are emitted as
 * received.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ThreadOpenedMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThreadOpenedFlow(
    private val source: Flow<ApolloResponse<ThreadOpenedMutation.Data>>
) : Flow<ApolloResponse<ThreadOpenedMutation.Data>> {
    override suspend fun collect(
        collector: FlowCollector<ApolloResponse<ThreadOpenedMutation.Data>>
    ) {
        source.collect(ThreadOpenedCollector(collector))
    }

    class ThreadOpenedCollector(
        private val collector: FlowCollector<ApolloResponse<ThreadOpenedMutation.Data>>
    ) : FlowCollector<ApolloResponse<ThreadOpenedMutation.Data>> {
        override suspend fun emit(value: ApolloResponse<ThreadOpenedMutation.Data>) {
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }
            // This is reached only when hasErrors() is false, so the exception means the server
            // sent neither errors nor data.
            val data = value.data ?: throw DetailedException()
            data.threadOpened?.let {
                if (it.errorCode != null || it.errorMessage != null) {
                    // A null code with a non-null message falls back to code 0.
                    throw DetailedException(it.errorMessage, it.errorCode ?: 0)
                }
            }
            collector.emit(value)
        }
    }
}
