/*
 * Suspend function object that records that the device-change notification was shown. It builds
 * the mutation input from the session's organization ID and the given previous device ID, runs the
 * ViewModel's use case, and drains the resulting flow with ViewModelNotificationShownCollector.
 */
package com.zalrelin.messenger.clinic.myPreferences

import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.type.UpdateSoftphoneDeviceChangeNotificationShownInput
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class ViewModelUpdateNotificationShownAction(
      private val previousDeviceID: String,
      private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
          try {
                val input = UpdateSoftphoneDeviceChangeNotificationShownInput(
                      organizationID = Session.getOrganizationId(),
                      previousDeviceID = previousDeviceID
                )

                viewModel.updateSoftphoneDeviceChangeNotificationShownUseCase
                    .execute(input)
                    .collect(ViewModelNotificationShownCollector)
          } catch (e: Exception) {
              // Cancellation is rethrown so the calling coroutine still cancels; any other failure
              // is only logged at debug level.
              if (e is CancellationException) throw e
                Timber.d(e)
          }
    }
}
