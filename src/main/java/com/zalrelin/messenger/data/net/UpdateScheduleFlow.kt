/*
 * Turns update-schedule responses into a flow of nullable Schedule fragments through
 * UpdateScheduleCollector.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateScheduleMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.zalrelin.messenger.domain.apollo.fragment.Schedule

class UpdateScheduleFlow(
    private val upstream: Flow<ApolloResponse<UpdateScheduleMutation.Data>>
) : Flow<Schedule?> {
    override suspend fun collect(collector: FlowCollector<Schedule?>) {
        // Each collect call gets a fresh collector bound to its subscriber.
        upstream.collect(UpdateScheduleCollector(collector))
    }
}
