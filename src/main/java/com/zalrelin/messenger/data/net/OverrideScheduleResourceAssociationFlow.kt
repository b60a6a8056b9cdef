/*
 * Wraps a flow of OverrideScheduleResourceAssociationActiveActionMutation responses so that
 * collecting it runs every response through OverrideScheduleResourceAssociationResponseCollector,
 * which validates each response before forwarding it.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.OverrideScheduleResourceAssociationActiveActionMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OverrideScheduleResourceAssociationFlow(private val flow: Flow<ApolloResponse<OverrideScheduleResourceAssociationActiveActionMutation.Data>>) :
    Flow<ApolloResponse<OverrideScheduleResourceAssociationActiveActionMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<OverrideScheduleResourceAssociationActiveActionMutation.Data>>) {
        // Collection is delegated upstream, and an exception thrown by the validating collector
        // ends this collect call.
        flow.collect(OverrideScheduleResourceAssociationResponseCollector(collector))
    }
}
