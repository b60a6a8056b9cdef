/*
 * Records on the server that the device-change notification was shown for previousDeviceID in the
 * session's organization, as a suspend block taking a CoroutineScope. NotificationShownCollector
 * discards the responses and failures are only logged, so the screen state is never changed here.
 */
package com.zalrelin.messenger.clinic.myCallSettings

import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.type.UpdateSoftphoneDeviceChangeNotificationShownInput
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the input for the use case and executes it.
 */
internal class UpdateSoftphoneNotificationShownLambda(
    private val previousDeviceID: String,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val organizationID: String = Session.getOrganizationId()
            val input = UpdateSoftphoneDeviceChangeNotificationShownInput(
                organizationID,
                previousDeviceID
            )
            viewModel.updateSoftphoneDeviceChangeNotificationShownUseCase
                .execute(input)
                .collect(NotificationShownCollector)
        } catch (e: Exception) {
            // Cancellation is rethrown so the enclosing coroutine still stops, and all other
            // exceptions end here.
            if (e is CancellationException) throw e
            timber.log.Timber.d(e)
        }
    }
}
