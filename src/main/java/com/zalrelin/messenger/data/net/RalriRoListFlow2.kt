/*
 * Passes query responses through unchanged after confirming that each has no GraphQL errors and
 * carries data. Collecting this flow wraps the caller's collector, so both checks run for every
 * upstream response before downstream sees it.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.RalriRoListQuery
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RalriRoListFlow2(
    private val upstream: Flow<ApolloResponse<RalriRoListQuery.Data>>,
) : Flow<ApolloResponse<RalriRoListQuery.Data>> {

    override suspend fun collect(collector: FlowCollector<ApolloResponse<RalriRoListQuery.Data>>) {
        upstream.collect(RalriRoListCollector(collector))
    }

    private class RalriRoListCollector(
        private val downstream: FlowCollector<ApolloResponse<RalriRoListQuery.Data>>,
    ) : FlowCollector<ApolloResponse<RalriRoListQuery.Data>> {
        override suspend fun emit(value: ApolloResponse<RalriRoListQuery.Data>) {
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }
            // The result is discarded; this line only throws when data is null, so a response
            // without data never reaches downstream.
            value.data ?: throw DetailedException()

            downstream.emit(value)
        }
    }
}
