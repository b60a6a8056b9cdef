/*
 * Wraps a flow of UpdateSoftphoneDeviceChangeNotificationShownMutation responses so each
 * collection sends every upstream response through its own checking collector, which throws on
 * failures and forwards the rest.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateSoftphoneDeviceChangeNotificationShownMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateSoftphoneDeviceChangeNotificationShownFlow(
    private val upstream: Flow<ApolloResponse<UpdateSoftphoneDeviceChangeNotificationShownMutation.Data>>
) : Flow<ApolloResponse<UpdateSoftphoneDeviceChangeNotificationShownMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<UpdateSoftphoneDeviceChangeNotificationShownMutation.Data>>) {
        // Exceptions thrown by the wrapper propagate out of this collect call.
        upstream.collect(UpdateSoftphoneDeviceChangeNotificationShownCollector(collector))
    }
}
