/*
 * Wraps a raw membership-update response flow so that every collect call sends its items through a
 * new UpdateUserGroupMembershipCollector. An unsuccessful update surfaces as an exception thrown
 * from collect.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateUserGroupMembershipMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateUserGroupMembershipFlow (
    private val upstream: Flow<ApolloResponse<UpdateUserGroupMembershipMutation.Data>>,
) : Flow<ApolloResponse<UpdateUserGroupMembershipMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<UpdateUserGroupMembershipMutation.Data>>) {
        upstream.collect(UpdateUserGroupMembershipCollector(collector))
    }
}
