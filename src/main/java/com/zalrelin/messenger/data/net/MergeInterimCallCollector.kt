/*
 * Checks each Apollo response of the merge-call mutation and re-emits it typed to the mutation's
 * data.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.MergeInterimCallMutation
import kotlinx.coroutines.flow.FlowCollector

class MergeInterimCallCollector(
    private val collector: FlowCollector<ApolloResponse<MergeInterimCallMutation.Data>>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val response = value as ApolloResponse<*>
        if (response.hasErrors()) {
            throw GraphQlErrorsException(response.errors)
        }

        // Unlike the other collectors here, this one inspects no payload-level success or error
        // field. Any response with data and no GraphQL errors is forwarded.
        response.data ?: throw DetailedException()

        collector.emit(response as ApolloResponse<MergeInterimCallMutation.Data>)
    }
}
