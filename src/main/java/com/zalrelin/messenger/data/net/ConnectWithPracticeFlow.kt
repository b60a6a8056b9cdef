/*
 * Wraps an upstream flow of connect-with-practice responses so that each collector receives them
 * through ConnectWithPracticeCollector. Failed responses become exceptions, and clean ones arrive
 * unchanged.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ConnectWithPracticeMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Unwraps graphQL errors and user-facing errors. */
class ConnectWithPracticeFlow(
    private val upstream: Flow<ApolloResponse<ConnectWithPracticeMutation.Data>>
) : Flow<ApolloResponse<ConnectWithPracticeMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<ConnectWithPracticeMutation.Data>>) {
        // Each call builds a new checking collector around the downstream one. The first exception
        // it throws ends the upstream collection.
        upstream.collect(ConnectWithPracticeCollector(collector))
    }
}
