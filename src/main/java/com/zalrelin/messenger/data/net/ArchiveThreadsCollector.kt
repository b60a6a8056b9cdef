/*
 * Checks each archive-threads mutation response and throws rather than emitting when it signals
 * failure, which ends the collection it sits in.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ArchiveThreadsMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

// Passes a response on only when it has data and the mutation reported no error code or message.
class ArchiveThreadsCollector(
    private val downstream: FlowCollector<ApolloResponse<ArchiveThreadsMutation.Data>>
) : FlowCollector<ApolloResponse<ArchiveThreadsMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<ArchiveThreadsMutation.Data>) {
        when {
            // GraphQL errors are checked first, so a response with both errors and data still
            // throws here.
            value.hasErrors() -> throw GraphQlErrorsException(value.errors)
            value.data == null -> throw DetailedException()
            // A message with no code yields code 0, and a null archiveThreads payload matches no
            // branch and is emitted.
            value.data?.archiveThreads?.errorCode != null || value.data?.archiveThreads?.errorMessage != null -> throw DetailedException(
                value.data?.archiveThreads?.errorMessage,
                value.data?.archiveThreads?.errorCode ?: 0
            )
        }

        downstream.emit(value)
    }
}
