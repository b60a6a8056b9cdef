/*
 * Wraps an untyped upstream flow so collectors receive only cancel-warm-transfer responses that
 * have data and no GraphQL errors. Collecting the outer flow collects the upstream through the
 * inner collector, which checks each value and either throws into the collection or forwards the
 * unchanged response.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CancelWarmTransferMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CancelWarmTransferFlow(
    private val flow: Flow<Any?>
) : Flow<ApolloResponse<CancelWarmTransferMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<CancelWarmTransferMutation.Data>>) {
        flow.collect(CancelWarmTransferCollector(collector))
    }

    class CancelWarmTransferCollector<T>(
        private val collector: FlowCollector<ApolloResponse<CancelWarmTransferMutation.Data>>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val response = value as ApolloResponse<CancelWarmTransferMutation.Data>
            // Top-level GraphQL errors take precedence, so a response that has both errors and
            // data still throws.
            if (response.hasErrors()) {
                throw GraphQlErrorsException(response.errors)
            }
            response.data ?: throw DetailedException()
            collector.emit(response)
        }
    }
}
