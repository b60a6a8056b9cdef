/*
 * Wraps a flow of DeleteUserGroupMutation responses so that each response is validated by
 * DeleteUserGroupResponseCollector before reaching the caller's collector.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteUserGroupMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteUserGroupFlow(private val flow: Flow<ApolloResponse<DeleteUserGroupMutation.Data>>) :
    Flow<ApolloResponse<DeleteUserGroupMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<DeleteUserGroupMutation.Data>>) {
        // Exceptions from the validating collector propagate out of this call.
        flow.collect(DeleteUserGroupResponseCollector(collector))
    }

}
