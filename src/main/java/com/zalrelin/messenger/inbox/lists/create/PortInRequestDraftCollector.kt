/*
 * Replaces the view model's thread query expressions with the threadQueryExpression of each
 * element in a structured thread response.
 */
package com.zalrelin.messenger.inbox.lists.create

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.StructuredThreadQuery
import kotlinx.coroutines.flow.FlowCollector

/**
 * Puts the expressions of a fetched structured thread query into the view model.
 */
internal class PortInRequestDraftCollector(
    private val model: ViewModel,
) : FlowCollector<ApolloResponse<StructuredThreadQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<StructuredThreadQuery.Data>) {
        onThreadQueryResponse(value)
    }

    private suspend fun onThreadQueryResponse(response: ApolloResponse<StructuredThreadQuery.Data>) {
        // Missing data or a null query leaves the earlier expressions in place.
        val query = response.data?.structuredThreadQuery ?: return

        // An empty expressions list assigns an empty list and clears earlier values.
        model.threadQueryExpressions.value = query.expressions.map { it.threadQueryExpression }
    }
}
