/*
 * Keeps the clinic preferences screen state in one MutableStateFlow and exposes it as a StateFlow.
 * When that StateFlow first gets a subscriber, it seeds values from the session's provider
 * organization and queries the AI transcription setting. Toggling the tags setting writes the new
 * value into state at once, then sends a practice-preferences mutation; the server's answer,
 * through UpdatePreferencesCollector, replaces the local value. Each sync is stamped in
 * lastSyncTimeMillis so that only the newest request may apply its result or its error. Errors
 * stay in state until errorShown clears them.
 */
package com.zalrelin.messenger.clinic.clinicPreferences

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.ClinicPreferencesQuery
import com.zalrelin.messenger.domain.apollo.UpdatePracticePreferencesMutation
import com.zalrelin.messenger.domain.apollo.type.AdvancedAITranscriptionLevel
import com.zalrelin.messenger.domain.apollo.type.BooleanInput
import com.zalrelin.messenger.domain.apollo.type.UpdatePracticePreferencesInput
import com.zalrelin.messenger.domain.interactor.ClinicPreferencesInteractor
import com.zalrelin.messenger.domain.interactor.UpdatePracticePreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ClinicPreferencesViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val updatePracticePreferences: UpdatePracticePreferences,
    private val fetchClinicPreferences: ClinicPreferencesInteractor,
) : BaseViewModel() {
    /**
     * The full UI state; initialized turns true once the session values have been applied on
     * subscription.
     */
    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val error: Exception? = null,
        val clinicPreferences: ClinicPreferences,
    )

    /**
     * The AI flag defaults to false because only the query, never the session or the mutation,
     * supplies it.
     */
    data class ClinicPreferences(
        val showTagsInConversationLists: Boolean,
        val showAiTranscriptionAndSummarization: Boolean = false
    )

    private val mutableState: MutableStateFlow<ScreenState> = MutableStateFlow(
        ScreenState(clinicPreferences = createInitialClinicPreferences())
    )

    /**
     * With WhileSubscribed(5000) the upstream stops five seconds after the last subscriber leaves,
     * so onStart runs again on a later subscription, resetting from the session and reloading.
     */
    val screenState: StateFlow<ScreenState> =
        mutableState
            .onStart {
                // Session values go in first so the screen has a tags value before the query
                // answers.
                setClinicPreferences(createInitialClinicPreferences())
                loadClinicPreferences()
            }
            .stateIn(
                viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = ScreenState(clinicPreferences = createInitialClinicPreferences())
            )

    private fun setClinicPreferences(clinicPreferences: ClinicPreferences) {
        mutableState.update {
            it.copy(
                initialized = true,
                clinicPreferences = clinicPreferences
            )
        }
    }

    /**
     * The query only sets the AI flag and clears loading; a thrown exception clears loading and
     * stores the error for the UI.
     */
    private fun loadClinicPreferences(): Job {
        return viewModelScope.launchAndTrackProgress {
            mutableState.update {
                it.copy(loading = true)
            }
            try {
                fetchClinicPreferences
                    .fetchClinicPreferences()
                    .collect(LoadClinicPreferencesCollector())
            } catch (e: Exception) {
                timber.log.Timber.d(e)
                mutableState.update { it.copy(loading = false, error = e) }
            }
        }
    }

    /**
     * buildInput receives an input that already carries the session organization ID and returns it
     * with the fields to change.
     */
    private fun syncPracticePreferences(
        buildInput: (UpdatePracticePreferencesInput) -> UpdatePracticePreferencesInput,
    ): Job {
        return viewModelScope.launchAndTrackProgress {
            // The start time identifies this request; collectors and the catch below compare it
            // against lastSyncTimeMillis.
            val requestTimestamp = System.currentTimeMillis()
            // If the clock reads earlier than the stored stamp, the stamp is kept, so this request
            // counts as stale in both the collector and the catch.
            if (requestTimestamp > lastSyncTimeMillis) {
                lastSyncTimeMillis = requestTimestamp
            }
            try {
                mutableState.update { it.copy(loading = true) }
                val baseInput = UpdatePracticePreferencesInput(
                    organizationID = Session.getOrganizationId()
                )
                val input = buildInput(baseInput)
                updatePracticePreferences(input)
                    .collect(UpdatePreferencesCollector(requestTimestamp))
            } catch (e: Exception) {
                // Only the most recent request reports its failure.
                if (requestTimestamp == lastSyncTimeMillis) {
                    timber.log.Timber.d(e)
                    // Example: if a confirmed mutation left pendingPreferences with tags on, a
                    // failing toggle to off puts tags back on; with nothing confirmed yet, only
                    // the tags flag resets to the session value and the AI flag is kept.
                    mutableState.update { state ->
                        state.copy(
                            loading = false,
                            error = e,
                            clinicPreferences = pendingPreferences ?: state.clinicPreferences.copy(
                                showTagsInConversationLists =
                                    createInitialClinicPreferences().showTagsInConversationLists
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Turns each query response into the AI flag and leaves the tags value untouched.
     */
    private inner class LoadClinicPreferencesCollector :
        FlowCollector<ApolloResponse<ClinicPreferencesQuery.Data>> {
        override suspend fun emit(value: ApolloResponse<ClinicPreferencesQuery.Data>) {
            handleQueryResult(value)
        }

        private fun handleQueryResult(response: ApolloResponse<ClinicPreferencesQuery.Data>) {
            val clinicTranscriptionLevel =
                response.data
                    ?.clinicPreferences
                    ?.account
                    ?.onProviderAccount
                    ?.organizations
                ?.firstOrNull()
                ?.onProviderOrganization
                ?.advancedAITranscriptionLevel
            // A missing level, anywhere along the nullable chain, counts as off. So does DISABLED;
            // any other level turns the flag on.
            val showAiTranscriptionAndSummarization = clinicTranscriptionLevel != null &&
                clinicTranscriptionLevel != AdvancedAITranscriptionLevel.DISABLED

            mutableState.update { state ->
                state.copy(
                    loading = false,
                    clinicPreferences = state.clinicPreferences.copy(
                        showAiTranscriptionAndSummarization = showAiTranscriptionAndSummarization
                    )
                )
            }
        }
    }

    /**
     * Wraps the flag in Optional.Present so the mutation sends the field explicitly.
     */
    private fun buildShowTagsInput(
        showTagsInConversationLists: Boolean,
        input: UpdatePracticePreferencesInput,
    ): UpdatePracticePreferencesInput {
        return input.copy(
            showTagsInConversationLists = Optional.Present(BooleanInput(showTagsInConversationLists))
        )
    }

    /**
     * Called once the UI has shown the error, so it is not shown again.
     */
    fun errorShown() {
        mutableState.update { it.copy(error = null) }
    }

    fun createInitialClinicPreferences(): ClinicPreferences {
        val organization = SessionUtils.getProviderOrganization()
        // With no provider organization in the session, tags default to off.
        val showTagsInConversationLists = organization?.showTagsInConversationLists ?: false
        return ClinicPreferences(
            showTagsInConversationLists = showTagsInConversationLists,
        )
    }

    fun updateShowTagsInConversationLists(showTagsInConversationLists: Boolean) {
        // Optimistic update: the switch reflects the choice before the server answers, and the
        // sync below confirms or reverts it.
        mutableState.update { state ->
            state.copy(
                clinicPreferences = state.clinicPreferences.copy(
                    showTagsInConversationLists = showTagsInConversationLists
                )
            )
        }
        syncPracticePreferences { input ->
            buildShowTagsInput(
                showTagsInConversationLists = showTagsInConversationLists,
                input = input
            )
        }
    }

    /**
     * Last server-confirmed preferences, used as the fallback when a later sync fails; null until
     * a mutation succeeds.
     */
    private var pendingPreferences: ClinicPreferences? = null
    /**
     * Start time of the newest sync; shared by every sync coroutine and collector.
     */
    private var lastSyncTimeMillis: Long = 0
    private inner class UpdatePreferencesCollector(private val requestTimestamp: Long) :
        FlowCollector<ApolloResponse<UpdatePracticePreferencesMutation.Data>> {
        override suspend fun emit(value: ApolloResponse<UpdatePracticePreferencesMutation.Data>) {
            handleMutationResult(value)
        }

        private fun handleMutationResult(response: ApolloResponse<UpdatePracticePreferencesMutation.Data>) {
            // Example: toggles at 1000 and 1005 ms leave the stamp at 1005, so the response for
            // the 1000 request is dropped here.
            if (requestTimestamp != lastSyncTimeMillis) return
            // A response without an organization throws with the first GraphQL error message. The
            // throw reaches the catch in syncPracticePreferences and is handled there as a
            // failure.
            val providerOrganization =
                response.data
                    ?.updatePracticePreferences
                    ?.organization
                    ?.onProviderOrganization
                ?: throw Exception(response.errors?.firstOrNull()?.message)
            // The mutation returns only the tags value, so the AI flag is carried over from the
            // current state.
            val userPreferences =
                ClinicPreferences(
                    showTagsInConversationLists = providerOrganization.showTagsInConversationLists,
                    showAiTranscriptionAndSummarization =
                        mutableState.value.clinicPreferences.showAiTranscriptionAndSummarization
                )
            // Stored as the fallback for any later failing sync.
            pendingPreferences = userPreferences.copy()
            mutableState.update {
                it.copy(
                    loading = false,
                    error = null,
                    clinicPreferences = userPreferences
                )
            }
        }
    }
}
