/*
 * Checks each UpdateSoftphoneDeviceChangeNotificationShownMutation response in order, throwing on
 * GraphQL errors, then on missing data, then on a false success flag, and emitting it otherwise.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateSoftphoneDeviceChangeNotificationShownMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

// Passes a response on only when it has data and the mutation did not report a failure.
class UpdateSoftphoneDeviceChangeNotificationShownCollector(
    private val downstream: FlowCollector<ApolloResponse<UpdateSoftphoneDeviceChangeNotificationShownMutation.Data>>
) : FlowCollector<ApolloResponse<UpdateSoftphoneDeviceChangeNotificationShownMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UpdateSoftphoneDeviceChangeNotificationShownMutation.Data>) {
        when {
            // GraphQL errors take priority over every other check, so even a response with usable
            // data throws GraphQlErrorsException when errors are present.
            value.hasErrors() -> throw GraphQlErrorsException(value.errors)
            value.data == null -> throw DetailedException()
            // A null payload or a null success is not false and passes through; failures on this
            // branch carry code 0.
            value.data?.updateSoftphoneDeviceChangeNotificationShown?.success == false -> throw DetailedException(
                value.data?.updateSoftphoneDeviceChangeNotificationShown?.errorMessage,
                0
            )
        }

        downstream.emit(value)
    }
}
