/*
 * Validates mark-threads-as-read mutation responses from an upstream flow. A response is
 * re-emitted unchanged once it has no GraphQL errors, has data, and reports no error in its
 * payload. collect subscribes to the upstream through a new mapper on each call, and any exception
 * thrown in emit propagates out of that collect.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.MarkThreadsAsReadMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MarkThreadsAsReadFlow(
    private val upstream: Flow<ApolloResponse<MarkThreadsAsReadMutation.Data>>,
) : Flow<ApolloResponse<MarkThreadsAsReadMutation.Data>> {

    override suspend fun collect(collector: FlowCollector<ApolloResponse<MarkThreadsAsReadMutation.Data>>) {
        upstream.collect(MarkThreadsAsReadMapper(collector))
    }

    private class MarkThreadsAsReadMapper(
        private val collector: FlowCollector<ApolloResponse<MarkThreadsAsReadMutation.Data>>,
    ) : FlowCollector<ApolloResponse<MarkThreadsAsReadMutation.Data>> {

        override suspend fun emit(value: ApolloResponse<MarkThreadsAsReadMutation.Data>) {
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }

            val data = value.data ?: throw DetailedException()

            val markThreadsAsRead = data.markThreadsAsRead
            // Failure is signalled by either field being set rather than by a success flag. For
            // example, a message with a null errorCode throws with code 0, while a null payload is
            // emitted as it is.
            if (markThreadsAsRead != null && (markThreadsAsRead.errorCode != null || markThreadsAsRead.errorMessage != null)) {
                throw DetailedException(message = markThreadsAsRead.errorMessage, code = markThreadsAsRead.errorCode ?: 0)
            }

            collector.emit(value)
        }
    }
}
