package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CreateThreadMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collectable flow that passes on only those [CreateThreadMutation.Data] responses that did not fail.
 */
class CreateThreadFlow(
    private val flow: Flow<ApolloResponse<CreateThreadMutation.Data>>
) : Flow<ApolloResponse<CreateThreadMutation.Data>> {
    /**
     * Failures surface as exceptions thrown from collect, not as emitted values.
     */
    override suspend fun collect(collector: FlowCollector<ApolloResponse<CreateThreadMutation.Data>>) {
        flow.collect(CreateThreadCollector(collector))
    }
}
