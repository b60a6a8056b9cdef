/*
 * Wraps a raw reorder-mutation response flow so that every collect call sends its items through a
 * new ModifySavedThreadQueryListsOrderCollector. Responses that fail its checks end collection
 * with an exception.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifySavedThreadQueryListsOrderMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ModifySavedThreadQueryListsOrderFlow(
    private val upstream: Flow<ApolloResponse<ModifySavedThreadQueryListsOrderMutation.Data>>,
) : Flow<ApolloResponse<ModifySavedThreadQueryListsOrderMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<ModifySavedThreadQueryListsOrderMutation.Data>>) {
        upstream.collect(ModifySavedThreadQueryListsOrderCollector(collector))
    }
}
