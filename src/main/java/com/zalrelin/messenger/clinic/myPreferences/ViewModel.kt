/*
 * Holds the state of a preferences screen and sends each change the user makes to the server. Each
 * update method first writes the new value into screenState, so the UI shows it at once. It then
 * starts a coroutine that fills a mutable input holder, turns it into a GraphQL input and collects
 * the use case's flow. On success, the server's values replace the local ones and are copied onto
 * the session's provider organization. On failure, an Event is posted and the snapshot stored by
 * initMyPreferences is put back, so initMyPreferences should run before any update.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.annotation.Keep
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.setDefaultMembersForContacts
import com.zalrelin.messenger.conversation.setDefaultMembersForNotes
import com.zalrelin.messenger.conversation.fromDetail as toSimpleEntityFromDetail
import com.zalrelin.messenger.domain.apollo.UpdateProviderPreferencesMutation
import com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry
import com.zalrelin.messenger.domain.apollo.fragment.Setting
import com.zalrelin.messenger.domain.apollo.type.BooleanInput
import com.zalrelin.messenger.domain.apollo.type.CallPreferencesInput
import com.zalrelin.messenger.domain.apollo.type.ConversationEndpointsDisplayModeInput
import com.zalrelin.messenger.domain.apollo.type.DarkModePreference
import com.zalrelin.messenger.domain.apollo.type.DarkModePreferenceInput
import com.zalrelin.messenger.domain.apollo.type.ModifySettingInputType
import com.zalrelin.messenger.domain.apollo.type.OutboundCallRouteOptionsInput
import com.zalrelin.messenger.domain.apollo.type.SetDefaultOutboundEndpointInput
import com.zalrelin.messenger.domain.apollo.type.StringInput
import com.zalrelin.messenger.domain.apollo.type.StringListInput
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderPreferencesInput
import com.zalrelin.messenger.domain.interactor.ModifySettingInteractor
import com.zalrelin.messenger.domain.interactor.SetDefaultOutboundEndpointUseCase
import com.zalrelin.messenger.domain.interactor.UpdateProviderPreferencesUseCase
import com.zalrelin.messenger.domain.interactor.UpdateSoftphoneDeviceChangeNotificationShownInteractor
import com.zalrelin.messenger.endpointMembers.ViewModel.UpdatedMembers
import com.zalrelin.messenger.utils.Event
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Screen data lives in screenState, while error and changeThemeNow carry one-shot Event values for
 * observers. Most update methods take their use case as a parameter. Only updateDarkModePreference
 * uses the injected updateProviderPreferences.
 */
@Keep
@HiltViewModel
class ViewModel @Inject constructor(
    val savedState: SavedStateHandle,
    val updateProviderPreferences: UpdateProviderPreferencesUseCase,
    val modifySettings: ModifySettingInteractor,
    val updateSoftphoneDeviceChangeNotificationShownUseCase: UpdateSoftphoneDeviceChangeNotificationShownInteractor,
) : BaseViewModel() {

    /**
     * Start time in milliseconds of the newest syncMyPreferences call; a response is applied only
     * while its own start time still equals this value. Example: call A starts at 1000 and call B
     * at 1005, so this becomes 1005, and when A's response arrives 1000 != 1005, so A is dropped.
     * Two calls started in the same millisecond share the value, so both apply.
     */
    private var latestCallTime = 0L
    /**
     * Baseline set only by initMyPreferences and put back into screenState when a sync fails;
     * while it is null, a failure leaves the optimistic values in place.
     */
    private var syncedMyPreferences: MyPreferences? = null

    /**
     * Reading this before loadEndpoints has finished throws UninitializedPropertyAccessException.
     */
    lateinit var endpoints: EndpointUtils.Endpoints
    /**
     * Wrapped in Event so each exception is handled once; errorShown sets it back to null.
     */
    val error = MutableLiveData<Event<Exception>>()
    val screenState = MutableStateFlow(ScreenState())
    /**
     * Compose state for the dark mode request. It is set true before the call and cleared in the
     * catch branch, or after a response that carries a provider organization.
     */
    val darkModeUpdateInProgress = mutableStateOf(false)

    /**
     * Fired only after the server has returned the saved dark mode, never for the optimistic
     * value.
     */
    val changeThemeNow = MutableLiveData<Event<DarkModePreference>>()

    /**
     * Every field has a default, so an empty MyPreferences() is the screen's state until
     * initMyPreferences replaces it. The show* flags are not changed by any method in this class.
     */
    data class MyPreferences(
        val defaultComposeBarToInternalNote: Boolean = false,
        val defaultSecureOutboundEndpoint: com.zalrelin.messenger.communication.network.responses.Endpoint? = null,
        val showDefaultSecureOutboundEndpoint: Boolean = false,
        val defaultSMSOutboundEndpoint: com.zalrelin.messenger.communication.network.responses.Endpoint? = null,
        val showDefaultSMSOutboundEndpoint: Boolean = false,
        val defaultFaxOutboundEndpoint: com.zalrelin.messenger.communication.network.responses.Endpoint? = null,
        val showDefaultFaxOutboundEndpoint: Boolean = false,
        val defaultMembersForNotes: ImmutableList<SimpleEntity> = persistentListOf(),
        val defaultMembersForContacts: ImmutableList<SimpleEntity> = persistentListOf(),
        val darkModePreference: DarkModePreference = DarkModePreference.SYSTEM,
    )

    /**
     * initialLoadingComplete becomes true only in initMyPreferences.
     */
    data class ScreenState(
        val loading: Boolean = false,
        val initialLoadingComplete: Boolean = false,
        val error: Exception? = null,
        val myPreferences: MyPreferences = MyPreferences(),
    )

    /**
     * Clears both error channels, so neither the LiveData observer nor the state collector shows
     * the same error again.
     */
    fun errorShown() {
        error.value = null
        screenState.update { it.copy(error = null) }
    }

    /**
     * Returns the first non-null enabled flag, checking the entity, phone number and softphone
     * variants in that order, or false if none is set. Example: entity variant null and phone
     * number variant enabled=false gives false, and the softphone variant is not checked.
     */
    fun RalriRoEntry.isEnabled(): Boolean = this.onRalriRoEntryEntity?.enabled ?: this.onRalriRoEntryPhoneNumber?.enabled
        ?: this.onRalriRoEntrySoftphone?.enabled ?: false

    /**
     * Collects the flow to completion with a collector that is given the reference. The result is
     * whatever the collector left in it, or null if nothing was stored.
     */
    private suspend fun modifyBooleanSettings(type: ModifySettingInputType): Setting? {
        val flow = modifySettings.modifySetting(type)
        val ref = AtomicReference<Setting?>()
        flow.collect(ViewModelSettingCollector(ref))
        return ref.get()
    }

    /** Fetches the organization's endpoints with their owners, for the default pickers. */
    suspend fun loadEndpoints() {
        // Suspends until the endpoints are loaded, so callers must await this before reading
        // endpoints.
        endpoints = EndpointUtils.endpointsWithMembers()
    }

    fun loadingData(isLoading: Boolean) {
        screenState.update { it.copy(loading = isLoading) }
    }

    /**
     * Stores the baseline used for rollback and marks the first load done. The copy keeps the same
     * lists, so the snapshot equals the argument.
     */
    fun initMyPreferences(preferences: MyPreferences) {
        syncedMyPreferences = preferences.copy(
            defaultMembersForNotes = preferences.defaultMembersForNotes,
            defaultMembersForContacts = preferences.defaultMembersForContacts,
        )
        // Also clears loading, which loadingData may have set while the preferences were fetched.
        screenState.update {
            it.copy(
                loading = false,
                initialLoadingComplete = true,
                myPreferences = preferences,
            )
        }
    }

    /**
     * Shows the new choice at once and sends only darkModePreferenceMobileTablet. It calls syncNow
     * directly, so it skips the latestCallTime check and the loading flag that syncMyPreferences
     * uses.
     */
    fun updateDarkModePreference(darkModePreference: DarkModePreference) = viewModelScope.launchAndTrackProgress {
        // Captured before the optimistic write so that a failure restores exactly the earlier
        // choice, not the syncedMyPreferences snapshot.
        val previousDarkModePreference = screenState.value.myPreferences.darkModePreference
        screenState.update {
            it.copy(myPreferences = it.myPreferences.copy(darkModePreference = darkModePreference))
        }
        darkModeUpdateInProgress.value = true
        // A failure is turned into a null result, so the success block below is skipped.
        val result = try { syncNow(updateProviderPreferences) {
            darkModePreferenceMobileTablet = Optional.present(DarkModePreferenceInput(darkModePreference))
        } } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
            screenState.update {
                it.copy(error = e, myPreferences = it.myPreferences.copy(darkModePreference = previousDarkModePreference))
            }
            darkModeUpdateInProgress.value = false
            null
        }
        // Nothing here runs when the call failed (the previous value was restored above) or the
        // response has no provider organization, and changeThemeNow is not fired.
        result?.updateProviderPreferences?.organization?.onProviderOrganization?.let { org ->
            screenState.update { state ->
                val defaultMembersForNotes = org.defaultMembersForNotes.map { it.entityDetail.toSimpleEntityFromDetail() }
                // The server's organization replaces the compose-bar flag and both member lists as
                // well as dark mode, so the screen matches what was saved.
                val defaultMembersForContacts = org.defaultMembersForContacts.map { it.entityDetail.toSimpleEntityFromDetail() }
                state.copy(
                    myPreferences = state.myPreferences.copy(
                        defaultComposeBarToInternalNote = org.defaultComposeBarToInternalNote,
                        defaultMembersForNotes = defaultMembersForNotes.toImmutableList(),
                        defaultMembersForContacts = defaultMembersForContacts.toImmutableList(),
                        darkModePreference = org.darkModePreferenceMobileTablet,
                    ),
                )
            }.also {
                darkModeUpdateInProgress.value = false

                // Updates the session copy before firing changeThemeNow, so code reacting to the
                // event reads the new value from the session.
                SessionUtils.getProviderOrganization()?.darkModePreferenceMobileTablet = org.darkModePreferenceMobileTablet
                changeThemeNow.value = Event(org.darkModePreferenceMobileTablet)
            }
        }
    }

    /**
     * Starts the sync from inside the update lambda and returns the optimistic state. The launched
     * job's own loading=true update runs after this write.
     */
    fun updateDefaultComposeBarToInternalNote(
        updateProviderPreferences: UpdateProviderPreferencesUseCase,
        defaultComposeBarToInternalNote: Boolean,
    ) {
        screenState.update {
            syncMyPreferences(updateProviderPreferences) {
                this.defaultComposeBarToInternalNote = Optional.present(BooleanInput(defaultComposeBarToInternalNote))
            }
            return@update it.copy(
                myPreferences = it.myPreferences.copy(
                    defaultComposeBarToInternalNote = defaultComposeBarToInternalNote,
                ),
            )
        }
    }

    /**
     * Sends the entity id and the endpoint's addressable value. The SMS and fax variants below
     * build the identical input and differ only in which MyPreferences field they set locally.
     */
    fun updateDefaultSecureEndpoint(
        setDefaultOutboundEndpoint: SetDefaultOutboundEndpointUseCase,
        entityId: String,
        endpoint: com.zalrelin.messenger.communication.network.responses.Endpoint,
    ) {
        screenState.update {
            syncDefaultOutboundEndpoint(setDefaultOutboundEndpoint) {
                this.entityID = entityId
                this.endpointAddressableValue = endpoint.addressableValue
            }
            return@update it.copy(
                myPreferences = it.myPreferences.copy(
                    defaultSecureOutboundEndpoint = endpoint,
                ),
            )
        }
    }

    fun updateDefaultSMSEndpoint(
        setDefaultOutboundEndpoint: SetDefaultOutboundEndpointUseCase,
        entityId: String,
        endpoint: com.zalrelin.messenger.communication.network.responses.Endpoint,
    ) {
        screenState.update {
            syncDefaultOutboundEndpoint(setDefaultOutboundEndpoint) {
                this.entityID = entityId
                this.endpointAddressableValue = endpoint.addressableValue
            }
            return@update it.copy(
                myPreferences = it.myPreferences.copy(
                    defaultSMSOutboundEndpoint = endpoint,
                ),
            )
        }
    }

    fun updateDefaultFaxEndpoint(
        setDefaultOutboundEndpoint: SetDefaultOutboundEndpointUseCase,
        entityId: String,
        endpoint: com.zalrelin.messenger.communication.network.responses.Endpoint,
    ) {
        screenState.update {
            syncDefaultOutboundEndpoint(setDefaultOutboundEndpoint) {
                this.entityID = entityId
                this.endpointAddressableValue = endpoint.addressableValue
            }
            return@update it.copy(
                myPreferences = it.myPreferences.copy(
                    defaultFaxOutboundEndpoint = endpoint,
                ),
            )
        }
    }

    /**
     * Applies a diff, adding first and then removing by id. Example: current [a,b], added [c],
     * removed [b] gives [a,c]. Added [b] with removed [b] gives [a,b,b] and then [a], because
     * removeAll drops every match. addAll does not remove duplicates.
     */
    fun updateDefaultMembersForContacts(
        updateProviderPreferences: UpdateProviderPreferencesUseCase,
        updatedMembers: UpdatedMembers,
    ) {
        screenState.update {
            val defaultMembersForContacts = it.myPreferences.defaultMembersForContacts.toMutableList()
            updatedMembers.addedMembers?.let {
                defaultMembersForContacts.addAll(updatedMembers.addedMembers)
            }
            updatedMembers.removedMembers?.let {
                val ids = updatedMembers.removedMembers.map { it.id }
                defaultMembersForContacts.removeAll { it.id in ids }
            }
            // The full resulting id list is sent, not the diff, so the server receives the
            // complete set.
            syncMyPreferences(updateProviderPreferences) {
                this.defaultMembersForContacts = Optional.present(
                    StringListInput(
                        Optional.present(defaultMembersForContacts.map { it.id }),
                    ),
                )
            }
            return@update it.copy(
                myPreferences = it.myPreferences.copy(
                    defaultMembersForContacts = defaultMembersForContacts.toImmutableList(),
                ),
            )
        }
    }

    /**
     * Same diff logic as updateDefaultMembersForContacts, applied to the notes list and the
     * defaultMembersForNotes input field.
     */
    fun updateDefaultMembersForNotes(
        updateProviderPreferences: UpdateProviderPreferencesUseCase,
        updatedMembers: UpdatedMembers,
    ) {
        screenState.update {
            val defaultMembersForNotes = it.myPreferences.defaultMembersForNotes.toMutableList()
            updatedMembers.addedMembers?.let {
                defaultMembersForNotes.addAll(updatedMembers.addedMembers)
            }
            updatedMembers.removedMembers?.let {
                val ids = updatedMembers.removedMembers.map { it.id }
                defaultMembersForNotes.removeAll { it.id in ids }
            }
            syncMyPreferences(updateProviderPreferences) {
                this.defaultMembersForNotes = Optional.present(
                    StringListInput(
                        Optional.present(defaultMembersForNotes.map { it.id }),
                    ),
                )
            }
            return@update it.copy(
                myPreferences = it.myPreferences.copy(
                    defaultMembersForNotes = defaultMembersForNotes.toImmutableList(),
                ),
            )
        }
    }

    /**
     * The work runs in ViewModelUpdateNotificationShownAction, which is given the previous device
     * id and this ViewModel.
     */
    fun updateSoftphoneDeviceChangeNotificationShown(previousDeviceID: String) =
        viewModelScope.launchAndTrackProgress(
            block = ViewModelUpdateNotificationShownAction(previousDeviceID, this),
        )

    /**
     * Sets loading, lets block fill the input and collects the use case's flow with a collector
     * that holds this ViewModel. Unlike syncMyPreferences, it has no latestCallTime check, and on
     * failure it sets only the error LiveData, not screenState.error.
     */
    private fun syncDefaultOutboundEndpoint(
        setDefaultOutboundEndpoint: SetDefaultOutboundEndpointUseCase,
        block: SetDefaultOutboundEndpointInputData.() -> Unit,
    ): Job = viewModelScope.launchAndTrackProgress {
        try {
            screenState.update {
                it.copy(loading = true)
            }
            // The collector receives the results; this method does not clear loading on success.
            SetDefaultOutboundEndpointInputData().also {
                it.block()
                setDefaultOutboundEndpoint.execute(it.toInput())
                    .collect(ViewModelSetDefaultEndpointCollector(this@ViewModel))
            }
        } catch (ex: Exception) {
            Timber.d(ex)
            error.value = Event(ex)
            // Loading and preferences are reset only when a snapshot exists.
            syncedMyPreferences?.let { myPreferences ->
                screenState.update {
                    it.copy(
                        loading = false,
                        myPreferences = myPreferences,
                    )
                }
            }
        }
    }

    /**
     * Shared path for provider preference changes. It records the call time, sends the mutation
     * through syncNow and applies the result or the error only if no newer call has started since.
     */
    private fun syncMyPreferences(
        updateProviderPreferences: UpdateProviderPreferencesUseCase,
        block: UpdateProviderPreferencesInputData.() -> Unit,
    ): Job = viewModelScope.launchAndTrackProgress {
        // latestCallTime only moves forward. If the wall clock steps back, callTime is lower than
        // latestCallTime, and this call's outcome is ignored.
        val callTime = System.currentTimeMillis()
        if (callTime > latestCallTime) {
            latestCallTime = callTime
        }
        try {
            screenState.update { it.copy(loading = true) }
            val result = syncNow(updateProviderPreferences, block)
            // If the latest callTime is not current, then that must mean another
            // call has been initiated since this request was sent. This updates will be overriden
            // and not saved.
            if (callTime == latestCallTime) {
                // The server's values overwrite the optimistic ones, including fields the caller
                // did not change.
                result?.updateProviderPreferences?.organization?.onProviderOrganization?.let { org ->
                    val defaultMembersForNotes = org.defaultMembersForNotes.map { it.entityDetail.toSimpleEntityFromDetail() }
                    val defaultMembersForContacts = org.defaultMembersForContacts.map { it.entityDetail.toSimpleEntityFromDetail() }
                    screenState.update {
                        it.copy(
                            loading = false,
                            myPreferences = it.myPreferences.copy(
                                defaultComposeBarToInternalNote = org.defaultComposeBarToInternalNote,
                                defaultMembersForNotes = defaultMembersForNotes.toImmutableList(),
                                defaultMembersForContacts = defaultMembersForContacts.toImmutableList(),
                                darkModePreference = org.darkModePreferenceMobileTablet,
                            ),
                        )
                    }.also {
                        // mirror the saved values onto the session's provider organization
                        val provider = SessionUtils.getProviderOrganization()
                        // provider may be null, in which case the session mirror is skipped while
                        // screenState still updates.
                        provider?.defaultComposeBarToInternalNote = org.defaultComposeBarToInternalNote
                        provider?.darkModePreferenceMobileTablet = org.darkModePreferenceMobileTablet
                        provider?.setDefaultMembersForNotes(defaultMembersForNotes)
                        provider?.setDefaultMembersForContacts(defaultMembersForContacts)
                    }
                }
            }
        } catch (ex: Exception) {
            // If the latest callTime is not current, then that must mean another
            // call has been initiated since this request was sent. This updates will be overriden
            // and not saved.
            if (callTime == latestCallTime) {
                // The error goes to both the LiveData and screenState, then the baseline
                // preferences are restored in a separate update.
                Timber.d(ex)
                error.value = Event(ex)
                screenState.update {
                    it.copy(
                        loading = false,
                        error = ex,
                    )
                }
                syncedMyPreferences?.let { myPreferences ->
                    screenState.update {
                        it.copy(
                            myPreferences = myPreferences,
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh input per call; block sets only the fields being changed, and the others stay
     * Optional.Absent. Returns whatever the collector stored in the reference, or null. Exceptions
     * from execute or collect reach the caller.
     */
    private suspend fun syncNow(
        updateProviderPreferences: UpdateProviderPreferencesUseCase,
        block: UpdateProviderPreferencesInputData.() -> Unit,
    ): UpdateProviderPreferencesMutation.Data? {
        val inputData = UpdateProviderPreferencesInputData()
        inputData.block()
        val flow = updateProviderPreferences.execute(inputData.toInput())
        val ref = AtomicReference<UpdateProviderPreferencesMutation.Data?>()
        flow.collect(ViewModelUpdatePreferencesCollector(ref))
        return ref.get()
    }

    /**
     * Both fields default to empty strings until the caller's block sets them. toInput adds the
     * organization id from Session when it runs.
     */
    data class SetDefaultOutboundEndpointInputData(
        var endpointAddressableValue: String = "",
        var entityID: String = "",
    ) {
        fun toInput(): SetDefaultOutboundEndpointInput =
            SetDefaultOutboundEndpointInput(endpointAddressableValue, entityID, Session.getOrganizationId())
    }

    /**
     * Every field defaults to Optional.Absent, which Apollo leaves out of the input, so one holder
     * can carry any subset of preferences.
     */
    data class UpdateProviderPreferencesInputData(
        var conversationEndpointsDisplayMode: com.apollographql.apollo3.api.Optional<ConversationEndpointsDisplayModeInput?> = Optional.Absent,
        var defaultComposeBarToInternalNote: com.apollographql.apollo3.api.Optional<BooleanInput?> = Optional.Absent,
        var defaultMembersForContacts: com.apollographql.apollo3.api.Optional<StringListInput?> = Optional.Absent,
        var defaultMembersForNotes: com.apollographql.apollo3.api.Optional<StringListInput?> = Optional.Absent,
        var entityID: com.apollographql.apollo3.api.Optional<String?> = Optional.Absent,
        var originatingPhoneNumber: com.apollographql.apollo3.api.Optional<StringInput?> = Optional.Absent,
        var outboundCallRoute: com.apollographql.apollo3.api.Optional<OutboundCallRouteOptionsInput?> = Optional.Absent,
        var darkModePreferenceMobileTablet: com.apollographql.apollo3.api.Optional<DarkModePreferenceInput?> = Optional.Absent,
        var callPreferences: com.apollographql.apollo3.api.Optional<CallPreferencesInput?> = Optional.Absent,
    ) {
        /**
         * organizationID is read from Session each time this runs, not stored in the holder.
         */
        fun toInput(): UpdateProviderPreferencesInput =
            UpdateProviderPreferencesInput(
                defaultComposeBarToInternalNote = defaultComposeBarToInternalNote,
                defaultMembersForContacts = defaultMembersForContacts,
                defaultMembersForNotes = defaultMembersForNotes,
                entityID = entityID,
                organizationID = Session.getOrganizationId(),
                originatingPhoneNumber = originatingPhoneNumber,
                outboundCallRoute = outboundCallRoute,
                darkModePreferenceMobileTablet = darkModePreferenceMobileTablet,
                conversationEndpointsDisplayMode = conversationEndpointsDisplayMode,
                callPreferences = callPreferences,
            )
    }
}
