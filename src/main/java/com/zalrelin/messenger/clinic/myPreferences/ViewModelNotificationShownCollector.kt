/*
 * Flow collector for the softphone device-change notification mutation. Its emit passes each
 * response to handleNotificationShownResponse, which ignores it, so
 * ViewModelUpdateNotificationShownAction can drive the mutation flow through collect without
 * acting on the result.
 */
package com.zalrelin.messenger.clinic.myPreferences

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateSoftphoneDeviceChangeNotificationShownMutation
import kotlinx.coroutines.flow.FlowCollector

/** Collects the notification-shown mutation without doing anything with the response. */
internal object ViewModelNotificationShownCollector :
    FlowCollector<ApolloResponse<UpdateSoftphoneDeviceChangeNotificationShownMutation.Data>> {

    override suspend fun emit(value: ApolloResponse<UpdateSoftphoneDeviceChangeNotificationShownMutation.Data>) {
        handleNotificationShownResponse(value)
    }

    @Suppress("RedundantSuspendModifier", "UNUSED_PARAMETER")
    suspend fun handleNotificationShownResponse(
        updateSoftphoneDeviceChangeNotificationShownResponse: ApolloResponse<UpdateSoftphoneDeviceChangeNotificationShownMutation.Data>,
    ) { }
}
