/*
 * Wraps the Apollo response flow of the interim call ending mutation so collectors only receive
 * responses with no GraphQL errors and non-null data. No payload fields are inspected, so whatever
 * the mutation returns inside data is forwarded unchanged.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.EndInterimCallMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EndInterimCallFlow(
    private val flow: Flow<ApolloResponse<EndInterimCallMutation.Data>>
) : Flow<ApolloResponse<EndInterimCallMutation.Data>> {

    override suspend fun collect(collector: FlowCollector<ApolloResponse<EndInterimCallMutation.Data>>) =
        flow.collect(EndInterimCallResponseMapper(collector))

    // Rethrows GraphQL errors and missing data before passing the response downstream.
    class EndInterimCallResponseMapper(
        private val collector: FlowCollector<ApolloResponse<EndInterimCallMutation.Data>>
    ) : FlowCollector<ApolloResponse<EndInterimCallMutation.Data>> {
        suspend override fun emit(value: ApolloResponse<EndInterimCallMutation.Data>) {
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }
            // A response without errors but also without data is still rejected; because hasErrors
            // is checked first, GraphQL errors take precedence when both occur.
            if (value.data == null) {
                throw DetailedException()
            }
            collector.emit(value)
        }
    }
}
