/*
 * Holds the state of the preferences screen and sends dark mode changes to the server
 * optimistically. initMyPreferences seeds both the displayed copy and the last-synced copy.
 * updateDarkModePreference shows the new value at once, then syncMyPreferences builds the mutation
 * input and collects the replies through PreferencesCollector. Each request is stamped with a
 * millisecond time in latestCallTime, so only the newest one commits the synced copy or, on
 * failure, reports the error and rolls back.
 */
package com.zalrelin.messenger.patientSettings.myPreferences

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.annotation.Keep
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.type.DarkModePreference
import com.zalrelin.messenger.domain.apollo.type.DarkModePreferenceInput
import com.zalrelin.messenger.domain.apollo.type.UpdatePatientPreferencesInput
import com.zalrelin.messenger.domain.interactor.UpdatePatientPreferences
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.Job
import timber.log.Timber

@Keep
@HiltViewModel
class ViewModel @Inject constructor(
    val savedState: SavedStateHandle,
    val updatePatientPreferences: UpdatePatientPreferences
) : BaseViewModel() {

    data class MyPreferences(
        var darkModePreference: DarkModePreference
    )

    // endpoints
    lateinit var endpoints: EndpointUtils.Endpoints

    // viewModel live data
    val error = MutableLiveData<Event<Exception>>()
    /**
     * This is the value shown to the UI, and it may run ahead of the server while a request is
     * pending.
     */
    val myPreferences = MutableLiveData<MyPreferences>()
    val darkModeUpdateInProgress: MutableState<Boolean> = mutableStateOf(false)
    val changeThemeNow = MutableLiveData<Event<DarkModePreference>>()

    /**
     * This is the last state the server accepted and the rollback target on failure; it stays null
     * until initMyPreferences is called.
     */
    private var syncedMyPreferences: MyPreferences? = null
    /**
     * It is written only in syncMyPreferences and compared by PreferencesCollector to decide which
     * reply is current.
     */
    internal var latestCallTime = 0L

    fun initMyPreferences(preferences: MyPreferences) {
        // A separate copy keeps later changes to the displayed object's var field from altering
        // the synced baseline.
        this.syncedMyPreferences = preferences.copy()
        this.myPreferences.value = preferences
    }

    fun updateDarkModePreference(darkModePreference: DarkModePreference): Job {
        return viewModelScope.launchAndTrackProgress {
            // If initMyPreferences was never called, this stays null, but the request is still
            // sent.
            myPreferences.value = myPreferences.value?.copy(darkModePreference)
            darkModeUpdateInProgress.value = true
            // syncMyPreferences starts its own Job, which is not the Job this method returns.
            syncMyPreferences {
                darkModePreferenceMobileTablet = Optional.present(DarkModePreferenceInput(darkModePreference))
            }
        }
    }

    private fun syncMyPreferences(input: UpdatePatientPreferencesInputData.() -> Unit): Job {
        return viewModelScope.launchAndTrackProgress {
            val callTimeSnapshot = System.currentTimeMillis()
            // The guard keeps latestCallTime from moving backwards if the clock does. Two calls in
            // the same millisecond share a stamp, and both then count as the newest.
            if (callTimeSnapshot > latestCallTime) {
                latestCallTime = callTimeSnapshot
            }
            try {
                updatePatientPreferences(UpdatePatientPreferencesInputData().apply(input).toUpdatePatientPreferencesInput())
                    .collect(PreferencesCollector(callTimeSnapshot, this@ViewModel))
                // Once the flow completes without throwing, the displayed value becomes the new
                // baseline; the elvis keeps the old baseline if the displayed value is null.
                if (callTimeSnapshot == latestCallTime) {
                    syncedMyPreferences = myPreferences.value?.copy() ?: syncedMyPreferences
                }
            } catch (ex: Exception) {
                // Only the most recent request may report errors and roll back to the synced state
                if (callTimeSnapshot == latestCallTime) {
                    Timber.d(ex)
                    error.value = Event(ex)
                    darkModeUpdateInProgress.value = false
                    // Restoring a copy keeps the baseline separate from the displayed object.
                    syncedMyPreferences?.let {
                        this@ViewModel.myPreferences.value = it.copy()
                    }
                }
            }
        }
    }

    /**
     * Fields default to Absent, so only the fields the input lambda sets are included in the
     * mutation.
     */
    data class UpdatePatientPreferencesInputData(
        var darkModePreferenceMobileTablet: Optional<DarkModePreferenceInput> = Optional.Absent
    ) {
        /**
         * organizationID is read from the session at the moment of conversion, not when the input
         * lambda runs.
         */
        fun toUpdatePatientPreferencesInput(): UpdatePatientPreferencesInput {
            return UpdatePatientPreferencesInput(
                darkModePreferenceMobileTablet = darkModePreferenceMobileTablet,
                organizationID = Session.getOrganizationId()
            )
        }
    }
}
