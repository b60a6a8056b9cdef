package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ReportNotificationSettingsMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collectable flow that passes on only those [ReportNotificationSettingsMutation.Data] responses that did not fail.
 */
class ReportNotificationSettingsFlow(
    private val flow: Flow<ApolloResponse<ReportNotificationSettingsMutation.Data>>
) : Flow<ApolloResponse<ReportNotificationSettingsMutation.Data>> {
    /**
     * Each collection wraps the downstream collector afresh, so a thrown failure ends that
     * collection and reaches the caller of collect.
     */
    override suspend fun collect(collector: FlowCollector<ApolloResponse<ReportNotificationSettingsMutation.Data>>) {
        flow.collect(ReportNotificationSettingsCollector(collector))
    }
}
