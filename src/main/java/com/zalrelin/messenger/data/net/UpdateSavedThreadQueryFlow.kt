/*
 * Guards update-saved-thread-query mutation responses from an upstream flow. Each response is
 * re-emitted unchanged to the downstream collector unless it has GraphQL errors, lacks data, or
 * has a payload that sets errorCode or errorMessage. In those cases emit throws an exception,
 * which ends the upstream collection started by collect.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateSavedThreadQueryMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateSavedThreadQueryFlow(
    private val upstream: Flow<ApolloResponse<UpdateSavedThreadQueryMutation.Data>>,
) : Flow<ApolloResponse<UpdateSavedThreadQueryMutation.Data>> {

    override suspend fun collect(collector: FlowCollector<ApolloResponse<UpdateSavedThreadQueryMutation.Data>>) {
        upstream.collect(UpdateSavedThreadQueryMapper(collector))
    }

    private class UpdateSavedThreadQueryMapper(
        private val collector: FlowCollector<ApolloResponse<UpdateSavedThreadQueryMutation.Data>>,
    ) : FlowCollector<ApolloResponse<UpdateSavedThreadQueryMutation.Data>> {

        override suspend fun emit(value: ApolloResponse<UpdateSavedThreadQueryMutation.Data>) {
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }

            val data = value.data ?: throw DetailedException()

            val result = data.updateSavedThreadQuery
            // For example, errorCode 5 with a null message throws DetailedException with code 5
            // and a null message. A null errorCode with a message uses code 0.
            if (result != null && (result.errorCode != null || result.errorMessage != null)) {
                throw DetailedException(message = result.errorMessage, code = result.errorCode ?: 0)
            }

            collector.emit(value)
        }
    }
}
