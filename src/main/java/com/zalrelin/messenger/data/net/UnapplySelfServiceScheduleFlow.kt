/*
 * Wraps an upstream flow of schedule-unapply responses and hands each response to an
 * UnapplySelfServiceScheduleToResourceCollector built around the downstream collector. That
 * collector decides what reaches downstream.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UnapplySelfServiceScheduleToResourceMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnapplySelfServiceScheduleFlow(
    private val upstream: Flow<ApolloResponse<UnapplySelfServiceScheduleToResourceMutation.Data>>,
) : Flow<ApolloResponse<UnapplySelfServiceScheduleToResourceMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<UnapplySelfServiceScheduleToResourceMutation.Data>>) {
        upstream.collect(UnapplySelfServiceScheduleToResourceCollector(collector))
    }
}
