/*
 * Unwraps each thread-item-detail response to its threadItemDetail for the downstream collector,
 * throwing on GraphQL errors or absent data.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ThreadItemDetailQuery
import kotlinx.coroutines.flow.FlowCollector

internal class ThreadItemDetailCollector(
        private val collector: FlowCollector<ThreadItemDetailQuery.ThreadItemDetail?>
) : FlowCollector<ApolloResponse<ThreadItemDetailQuery.Data>> {

    override suspend fun emit(value: ApolloResponse<ThreadItemDetailQuery.Data>) {
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors)
        }
        val data = value.data
                ?: throw DetailedException()
        // A null threadItemDetail is emitted as null rather than treated as an error, unlike null
        // data.
        collector.emit(data.threadItemDetail)
    }

}
