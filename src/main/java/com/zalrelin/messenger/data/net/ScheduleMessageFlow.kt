/*
 * Exposes an untyped upstream flow as typed schedule-message responses. Each collect call runs the
 * upstream through a new ScheduleMessageCollector.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ScheduleMessageMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScheduleMessageFlow(
    private val upstream: Flow<*>,
) : Flow<ApolloResponse<ScheduleMessageMutation.Data>> {

    override suspend fun collect(collector: FlowCollector<ApolloResponse<ScheduleMessageMutation.Data>>) {
        upstream.collect(ScheduleMessageCollector(collector))
    }
}
