/*
 * Acts as the terminal collector for the notification-shown mutation flow in
 * UpdateSoftphoneNotificationShownLambda. Collecting with it only drives the flow to completion,
 * and exceptions surface from collect.
 */
package com.zalrelin.messenger.clinic.myCallSettings

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateSoftphoneDeviceChangeNotificationShownMutation
import kotlinx.coroutines.flow.FlowCollector

/** Ignores the mutation's responses. */
internal object NotificationShownCollector :
    FlowCollector<ApolloResponse<UpdateSoftphoneDeviceChangeNotificationShownMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UpdateSoftphoneDeviceChangeNotificationShownMutation.Data>) {
        handleResult(value)
    }

    /**
     * Every response arrives here, with or without data or errors, and nothing is stored for the
     * caller.
     */
    private fun handleResult(response: ApolloResponse<UpdateSoftphoneDeviceChangeNotificationShownMutation.Data>) {
        // Do nothing.
    }
}
