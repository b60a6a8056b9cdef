/*
 * Validates each create-saved-thread-query mutation response before handing the whole response
 * downstream unchanged. A collect call wraps the downstream collector; a failing check throws out
 * of upstream collection. Checks run in order: GraphQL errors first, then absent data, then error
 * fields inside the mutation payload.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CreateSavedThreadQueryMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateSavedThreadQueryFlow(
    private val upstream: Flow<ApolloResponse<CreateSavedThreadQueryMutation.Data>>,
) : Flow<ApolloResponse<CreateSavedThreadQueryMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<CreateSavedThreadQueryMutation.Data>>) {
        upstream.collect(CreateSavedThreadQueryResponseCollector(collector))
    }

    class CreateSavedThreadQueryResponseCollector(private val collector: FlowCollector<ApolloResponse<CreateSavedThreadQueryMutation.Data>>) :
        FlowCollector<ApolloResponse<CreateSavedThreadQueryMutation.Data>> {
        override suspend fun emit(value: ApolloResponse<CreateSavedThreadQueryMutation.Data>) {
            if (value.hasErrors()) {
                // hasErrors is true only for a non-null, non-empty error list, so the list passed
                // here is present.
                throw GraphQlErrorsException(value.errors!!)
            }
            val mutationData = value.data ?: throw DetailedException()

            val createSavedThreadQuery = mutationData?.createSavedThreadQuery
            // A non-null code or message marks failure; a missing code becomes 0, so a
            // message-only error reports code 0.
            if (createSavedThreadQuery != null && (createSavedThreadQuery.errorCode != null || createSavedThreadQuery.errorMessage != null)) {
                throw DetailedException(message = createSavedThreadQuery.errorMessage, code = createSavedThreadQuery.errorCode ?: 0)
            }

            // The full response, not just the payload, reaches downstream.
            collector.emit(value)
        }
    }
}
