/*
 * Wraps a flow of schedule-mutation responses so that each upstream response goes to an
 * ApplySelfServiceScheduleToResourceCollector that wraps the caller's collector.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ApplySelfServiceScheduleToResourceMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ApplySelfServiceScheduleFlow(
    private val upstream: Flow<ApolloResponse<ApplySelfServiceScheduleToResourceMutation.Data>>
) : Flow<ApolloResponse<ApplySelfServiceScheduleToResourceMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<ApplySelfServiceScheduleToResourceMutation.Data>>) {
        // Each collect call builds its own wrapper and starts its own upstream collection.
        upstream.collect(ApplySelfServiceScheduleToResourceCollector(collector))
    }
}
