/*
 * Wraps an untyped upstream flow of delete-saved-thread-query responses and forwards each response
 * unchanged only after these checks pass in order: no top-level GraphQL errors, non-null data, and
 * no error code or message on the mutation payload. A failing check throws, which ends collection
 * for the downstream collector.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteSavedThreadQueryMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteSavedThreadQueryFlow(
    private val flow: Flow<Any?>
) : Flow<ApolloResponse<DeleteSavedThreadQueryMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<DeleteSavedThreadQueryMutation.Data>>) {
        flow.collect(DeleteSavedThreadQueryCollector(collector))
    }

    class DeleteSavedThreadQueryCollector<T>(
        private val collector: FlowCollector<ApolloResponse<DeleteSavedThreadQueryMutation.Data>>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val response = value as ApolloResponse<DeleteSavedThreadQueryMutation.Data>
            if (response.hasErrors()) {
                throw GraphQlErrorsException(response.errors)
            }
            response.data ?: throw DetailedException()
            response.data?.deleteSavedThreadQuery?.run {
                // Either field alone counts as failure, and a null code becomes 0, so a message of
                // "x" with no code throws DetailedException("x", 0).
                if (errorCode != null || errorMessage != null) {
                    throw DetailedException(errorMessage, errorCode ?: 0)
                }
            }
            collector.emit(response)
        }
    }
}
