package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ReportNotificationSettingsMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Throws for a mutation response that has GraphQL errors, no data or an unsuccessful
 * [ReportNotificationSettingsMutation.ReportNotificationSettings]; passes every other response on unchanged.
 */
internal class ReportNotificationSettingsCollector(
    private val collector: FlowCollector<ApolloResponse<ReportNotificationSettingsMutation.Data>>
) : FlowCollector<ApolloResponse<ReportNotificationSettingsMutation.Data>> {
    /**
     * Checks run in order: GraphQL errors first, then missing data, then the payload's success
     * flag; only a response passing all three goes downstream.
     */
    override suspend fun emit(value: ApolloResponse<ReportNotificationSettingsMutation.Data>) {
        if (value.hasErrors()) throw GraphQlErrorsException(value.errors)
        val data = value.data ?: throw DetailedException()
        // A null payload is not treated as failure; the response is still passed on. The thrown
        // code is always 0.
        data.reportNotificationSettings?.let { if (!it.success) throw DetailedException(it.errorMessage, 0) }
        collector.emit(value)
    }
}
