package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.LeaveThreadMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Throws for a mutation response that has GraphQL errors, no data or a [LeaveThreadMutation.LeaveThread]
 * carrying an error code or message; passes every other response on unchanged.
 */
internal class LeaveThreadCollector(
    private val collector: FlowCollector<ApolloResponse<LeaveThreadMutation.Data>>
) : FlowCollector<ApolloResponse<LeaveThreadMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<LeaveThreadMutation.Data>) {
        // GraphQL errors are checked first, so they win over missing data or payload error fields.
        if (value.hasErrors()) throw GraphQlErrorsException(value.errors)
        val data = value.data ?: throw DetailedException()
        // A null payload skips this check and the response is still emitted.
        data.leaveThread?.let {
            // Either a code or a message alone counts as failure; a missing code becomes 0.
            if (it.errorCode != null || it.errorMessage != null) throw DetailedException(
                it.errorMessage,
                it.errorCode ?: 0
            )
        }
        collector.emit(value)
    }
}
