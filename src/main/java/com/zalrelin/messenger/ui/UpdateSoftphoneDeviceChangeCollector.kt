/*
 * No-op collector for the softphone device-change-shown mutation: it drains the response flow so
 * the request runs to its end, and ignores every response.
 */
package com.zalrelin.messenger.ui

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateSoftphoneDeviceChangeNotificationShownMutation
import kotlinx.coroutines.flow.FlowCollector

internal object UpdateSoftphoneDeviceChangeCollector : FlowCollector<ApolloResponse<UpdateSoftphoneDeviceChangeNotificationShownMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UpdateSoftphoneDeviceChangeNotificationShownMutation.Data>) {}
}
