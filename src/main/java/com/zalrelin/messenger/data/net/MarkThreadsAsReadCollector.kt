/*
 * Validates each mark-threads-as-read response and forwards the full response when its
 * markThreadsAsRead payload reports no error.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.MarkThreadsAsReadConversationDetailMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class MarkThreadsAsReadCollector(
    private val collector: FlowCollector<ApolloResponse<MarkThreadsAsReadConversationDetailMutation.Data>>
) : FlowCollector<ApolloResponse<MarkThreadsAsReadConversationDetailMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<MarkThreadsAsReadConversationDetailMutation.Data>) {
        if (value.hasErrors()) throw GraphQlErrorsException(value.errors)

        // A response without data throws a DetailedException that carries no message or code.
        val data = value.data ?: throw DetailedException()
        data.markThreadsAsRead?.run {
            // The code is checked first. When it is set, it is thrown together with the message,
            // which may be null.
            errorCode?.let { code ->
                throw DetailedException(errorMessage, code)
            }
            // This branch runs only when there is no code, so a message alone throws with code 0.
            errorMessage?.let {
                throw DetailedException(errorMessage, 0)
            }
        }

        // A null payload skips both checks and the response is still emitted.
        collector.emit(value)
    }
}
