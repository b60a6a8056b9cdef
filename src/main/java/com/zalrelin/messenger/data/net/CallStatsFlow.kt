/*
 * Validates call-stats mutation responses on their way downstream. Each collection of
 * CallStatsFlow collects the source through a CallStatsCollector. That collector turns GraphQL
 * errors, missing data or an unsuccessful callStats payload into exceptions. Responses that pass
 * are forwarded unchanged.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CallStatsMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CallStatsFlow(
    private val source: Flow<ApolloResponse<CallStatsMutation.Data>>
) : Flow<ApolloResponse<CallStatsMutation.Data>> {
    override suspend fun collect(
        collector: FlowCollector<ApolloResponse<CallStatsMutation.Data>>
    ) {
        // A thrown exception escapes this collect, ending the source collection and reaching the
        // caller.
        source.collect(CallStatsCollector(collector))
    }

    class CallStatsCollector(
        private val collector: FlowCollector<ApolloResponse<CallStatsMutation.Data>>
    ) : FlowCollector<ApolloResponse<CallStatsMutation.Data>> {
        override suspend fun emit(value: ApolloResponse<CallStatsMutation.Data>) {
            // This is checked before data, so a response carrying both errors and partial data
            // still fails here.
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }
            val data = value.data ?: throw DetailedException()
            data.callStats?.let {
                if (!it.success) {
                    throw DetailedException(it.errorMessage, it.errorCode)
                }
            }
            collector.emit(value)
        }
    }
}
