/*
 * Wraps an upstream response flow so that each response is checked by
 * UpdateThreadAssignmentsCollector before it reaches the caller's collector, and a failed check
 * throws out of collect.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateThreadAssignmentsMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateThreadAssignmentsFlow(
    private val upstream: Flow<ApolloResponse<UpdateThreadAssignmentsMutation.Data>>
) : Flow<ApolloResponse<UpdateThreadAssignmentsMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<UpdateThreadAssignmentsMutation.Data>>) {
        upstream.collect(UpdateThreadAssignmentsCollector(collector))
    }
}
