package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.LeaveThreadMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collectable flow that passes on only those [LeaveThreadMutation.Data] responses that did not fail.
 */
class LeaveThreadFlow(
    private val flow: Flow<ApolloResponse<LeaveThreadMutation.Data>>
) : Flow<ApolloResponse<LeaveThreadMutation.Data>> {
    /**
     * Failures surface as exceptions thrown from collect, not as emitted values.
     */
    override suspend fun collect(collector: FlowCollector<ApolloResponse<LeaveThreadMutation.Data>>) {
        flow.collect(LeaveThreadCollector(collector))
    }
}
