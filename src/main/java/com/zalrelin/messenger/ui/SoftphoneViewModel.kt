/*
 * Registers the device's FCM token for push and sends two GraphQL mutations about notifications.
 * Push registration runs at most one at a time and publishes a non-null result through
 * pushRegistrationResult. Both mutations collect their flows with no-op collectors, so responses
 * are dropped and failures are only logged at debug level; the device-change report also runs
 * through launchAndTrackProgress from BaseViewModel.
 */
package com.zalrelin.messenger.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.jobs.RegisterFCMTokenJob
import com.zalrelin.messenger.communication.network.responses.RegisterDeviceForPushPayload
import com.zalrelin.messenger.domain.apollo.type.ReportNotificationSettingsInput
import com.zalrelin.messenger.domain.apollo.type.UpdateSoftphoneDeviceChangeNotificationShownInput
import com.zalrelin.messenger.domain.interactor.ReportNotificationSettingsInteractor
import com.zalrelin.messenger.domain.interactor.UpdateSoftphoneDeviceChangeNotificationShownInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class SoftphoneViewModel @Inject constructor(
    val updateSoftphoneDeviceChangeNotificationShownUseCase: UpdateSoftphoneDeviceChangeNotificationShownInteractor,
    val reportNotificationOpenedUseCase: ReportNotificationSettingsInteractor,
): BaseViewModel() {
    val pushRegistrationResult : MutableLiveData<RegisterDeviceForPushPayload.RegisterDeviceForPushResponse> = MutableLiveData()

    /**
     * Non-null while a registration coroutine is running; this is the guard against starting a
     * second one.
     */
    private var registerJob : Job? = null

    fun registerForPushIfNecessary() {
        // A call made while a registration is in flight is ignored rather than queued.
        if (registerJob != null) return
        registerJob = viewModelScope.launch {
            RegisterFCMTokenJob.fetchFCMTokenAndRegister()?.let {
                // viewModelScope runs on the main dispatcher, as setting a LiveData value directly
                // requires; a null result leaves the previous value unchanged.
                pushRegistrationResult.value = it
            }
            // Cleared after the fetch returns so a later call can register again.
            registerJob = null
        }
    }

    /**
     * Fire-and-forget: returns the launched Job, and exceptions from executing or collecting are
     * logged at debug level.
     */
    fun reportNotificationSettings(input: ReportNotificationSettingsInput) = viewModelScope.launch {
        try {
            reportNotificationOpenedUseCase.execute(input).collect(ReportNotificationSettingsCollector)
        } catch(e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Reports that the softphone device change notification for the given previous device was shown
     */
    fun updateSoftphoneDeviceChangeNotificationShown(previousDeviceID: String) = viewModelScope.launchAndTrackProgress {
        try {
            // The organization id from Session is paired with the previous device id to build the
            // mutation input.
            val organizationId = Session.getOrganizationId()
            val updateSoftphoneDeviceChangeNotificationShownInput = UpdateSoftphoneDeviceChangeNotificationShownInput(organizationId, previousDeviceID)
            updateSoftphoneDeviceChangeNotificationShownUseCase.execute(updateSoftphoneDeviceChangeNotificationShownInput).collect(UpdateSoftphoneDeviceChangeCollector)
        } catch(e: Exception) {
            Timber.d(e)
        }
    }
}
