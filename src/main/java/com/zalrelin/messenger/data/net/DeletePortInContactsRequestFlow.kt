/*
 * Guards delete-port-in-contacts-request responses. DeletePortInContactsRequestFlow hands each
 * downstream collector to a DeletePortInContactsRequestCollector. That collector throws on GraphQL
 * errors, null data or a payload reporting failure, and otherwise emits the response unchanged.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeletePortInContactsRequestMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeletePortInContactsRequestFlow(
    private val source: Flow<ApolloResponse<DeletePortInContactsRequestMutation.Data>>
) : Flow<ApolloResponse<DeletePortInContactsRequestMutation.Data>> {
    override suspend fun collect(
        collector: FlowCollector<ApolloResponse<DeletePortInContactsRequestMutation.Data>>
    ) {
        source.collect(DeletePortInContactsRequestCollector(collector))
    }

    class DeletePortInContactsRequestCollector(
        private val collector: FlowCollector<ApolloResponse<DeletePortInContactsRequestMutation.Data>>
    ) : FlowCollector<ApolloResponse<DeletePortInContactsRequestMutation.Data>> {
        override suspend fun emit(
            value: ApolloResponse<DeletePortInContactsRequestMutation.Data>
        ) {
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }
            // A response with no errors and no data yields a DetailedException with no message or
            // code.
            val data = value.data ?: throw DetailedException()
            // A null payload skips the success check, and the response is still forwarded.
            data.deletePortInContactsRequest?.let {
                if (!it.success) {
                    // The payload's error code is not used; this exception carries code 0.
                    throw DetailedException(it.errorMessage, 0)
                }
            }
            collector.emit(value)
        }
    }
}
