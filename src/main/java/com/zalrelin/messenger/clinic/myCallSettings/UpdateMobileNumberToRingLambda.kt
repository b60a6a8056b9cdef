/*
 * Saves a new mobile number to ring as a suspend block that receives a CoroutineScope, and updates
 * the screen optimistically. The screen state first shows the merged preferences and progress
 * flags, then takes the preferences returned by syncCallPreferences. On any failure other than
 * cancellation, it records the error and reverts to viewModel.syncedEntityPreferences.
 */
package com.zalrelin.messenger.clinic.myCallSettings

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.CallPreferencesInput
import com.zalrelin.messenger.domain.apollo.type.PhoneNumberInput
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Given a new mobile number, saves it.
 */
internal class UpdateMobileNumberToRingLambda(
    private val mobileNumber: String,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val newPreferences = CallPreferencesInput(
                numberToRingMobile = Optional.present(PhoneNumberInput(mobileNumber))
            )
            // This optimistic step lets the UI show the new number and the loading flags before
            // the server call returns.
            viewModel.screenState.update {
                it.copy(
                    loading = true,
                    entityPreferences = viewModel.asEntityPreferences(newPreferences, it.entityPreferences),
                    numberToRingMobileUpdateInProgress = true
                )
            }
            val newEntityPreferences = viewModel.syncCallPreferences(newPreferences)
            viewModel.screenState.update {
                it.copy(
                    loading = false,
                    entityPreferences = newEntityPreferences,
                    numberToRingMobileUpdateInProgress = false
                )
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that stopping the coroutine is not recorded as a screen
            // error.
            if (e is CancellationException) throw e
            timber.log.Timber.d(e)
            // Reverting to the last synced preferences undoes the optimistic merge made before the
            // call.
            viewModel.screenState.update {
                it.copy(
                    loading = false,
                    error = e,
                    entityPreferences = viewModel.syncedEntityPreferences,
                    numberToRingMobileUpdateInProgress = false
                )
            }
        }
    }
}
