/*
 * Holds the clinic preferences shown on screen, changes them right away and then sends the change
 * to the server through the UpdatePracticePreferences interactor. syncedClinicPreferences keeps
 * the last server-confirmed value, seeded by initClinicPreferences, and a failed request rolls the
 * screen back to it. Each request stamps its start time, and only the most recent request may
 * write its result or its error.
 */
package com.zalrelin.messenger.clinic.clinicPreferences

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.type.BooleanInput
import com.zalrelin.messenger.domain.apollo.type.UpdatePracticePreferencesInput
import com.zalrelin.messenger.domain.interactor.UpdatePracticePreferences
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.mutate
import kotlinx.coroutines.Job
import timber.log.Timber

@Keep
class ViewModel(private val savedState: SavedStateHandle) : BaseViewModel() {
    val error = MutableLiveData<Event<Exception>>()
    val clinicPreferences = MutableLiveData<ClinicPreferences>()
    /**
     * Null until initClinicPreferences or a successful response sets it; a failure before then
     * sets clinicPreferences to null.
     */
    private var syncedClinicPreferences: ClinicPreferences? = null
    /**
     * Start time in milliseconds of the newest request; 0 before any request.
     */
    private var latestCallTime: Long = 0

    fun initClinicPreferences(preferences: ClinicPreferences) {
        // A copy is kept because ClinicPreferences has a var field, so later edits of the live
        // value must not change the snapshot.
        syncedClinicPreferences = preferences.copy()
        clinicPreferences.value = preferences
    }

    fun updateShowTagPreferences(updatePracticePreferences: UpdatePracticePreferences, value: Boolean) {
        // The screen value changes before the server answers, and the request is started inside
        // the same block.
        clinicPreferences.mutate {
            showTagsInConversationLists = value
            syncPracticePreferences(updatePracticePreferences) {
                // Only this field is present; enableContactMembership stays Absent, so it is left
                // out of the mutation input.
                showTagsInConversationLists = Optional.present(BooleanInput(value))
            }
        }
    }

    private fun syncPracticePreferences(
        updatePracticePreferences: UpdatePracticePreferences,
        input: UpdatePracticePreferencesInputData.() -> Unit
    ): Job {
        // The job runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        return viewModelScope.launchAndTrackProgress {
            // Only the most recent call may update the state
            val submittedCallTime = System.currentTimeMillis()
            // Example: request A starts at 1000 and B at 1005, so latestCallTime is 1005 and A's
            // later result fails the 1000 == 1005 check and is dropped. Two requests in the same
            // millisecond share a time and both pass.
            if (submittedCallTime > latestCallTime) {
                latestCallTime = submittedCallTime
            }

            try {
                updatePracticePreferences(UpdatePracticePreferencesInputData().also { input(it) }.toInput()).collect { response ->
                    if (submittedCallTime == latestCallTime) {
                        val onProviderOrganization = response.data?.updatePracticePreferences?.organization?.onProviderOrganization
                        // A response without a provider organization leaves both the screen and
                        // the synced value unchanged.
                        if (onProviderOrganization != null) {
                            val preferences = ClinicPreferences(onProviderOrganization.showTagsInConversationLists)
                            syncedClinicPreferences = preferences.copy()
                            clinicPreferences.value = preferences
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures of older requests are dropped without logging.
                if (submittedCallTime == latestCallTime) {
                    Timber.d(e)
                    // A copy of the synced value, so later edits of the screen value cannot change
                    // the snapshot.
                    clinicPreferences.value = syncedClinicPreferences?.copy()
                    error.value = Event(e)
                }
            }
        }
    }

    data class ClinicPreferences(
        var showTagsInConversationLists: Boolean
    )

    /**
     * Fields left Absent are not sent in the mutation.
     */
    data class UpdatePracticePreferencesInputData(
        var enableContactMembership: Optional<BooleanInput> = Optional.Absent,
        var showTagsInConversationLists: Optional<BooleanInput> = Optional.Absent
    ) {
        /**
         * The organization id is read from Session when this is called, not when the data object
         * is built.
         */
        fun toInput(): UpdatePracticePreferencesInput = UpdatePracticePreferencesInput(
            enableContactMembership = enableContactMembership,
            organizationID = Session.getOrganizationId(),
            showTagsInConversationLists = showTagsInConversationLists
        )
    }
}
