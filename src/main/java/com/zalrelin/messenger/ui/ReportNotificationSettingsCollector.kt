/*
 * No-op collector for the notification-settings mutation: collecting with it runs the response
 * flow to its end and discards every response.
 */
package com.zalrelin.messenger.ui

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ReportNotificationSettingsMutation
import kotlinx.coroutines.flow.FlowCollector

internal object ReportNotificationSettingsCollector : FlowCollector<ApolloResponse<ReportNotificationSettingsMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<ReportNotificationSettingsMutation.Data>) {}
}
