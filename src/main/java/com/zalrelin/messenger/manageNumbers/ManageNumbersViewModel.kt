/*
 * Loads and edits phone-number data for a view model built on PollViewModel, publishing results
 * through LiveData and failures as Event-wrapped exceptions. Every operation runs in
 * viewModelScope through launchAndTrackProgress, and most hand the response flow or work to a
 * separate collector or block object that receives this view model. Settings updates read the
 * provisionedNumberSettings entry keyed by inputContactId, so that map must hold an entry and
 * inputContactId must be assigned before an update does anything.
 */
package com.zalrelin.messenger.manageNumbers

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.domain.apollo.FetchPhoneNumbersDataQuery
import com.zalrelin.messenger.domain.apollo.ProvisionedNumberSettingsScreenQuery
import com.zalrelin.messenger.domain.apollo.fragment.ContactLight
import com.zalrelin.messenger.domain.apollo.fragment.PhoneTree
import com.zalrelin.messenger.domain.apollo.fragment.UserMedia
import com.zalrelin.messenger.domain.apollo.type.AITranscriptionMode
import com.zalrelin.messenger.domain.apollo.type.AdvancedAITranscriptionLevel
import com.zalrelin.messenger.domain.apollo.type.BrandRegistrationContext
import com.zalrelin.messenger.domain.apollo.type.DeletePortInContactsRequestInput
import com.zalrelin.messenger.domain.apollo.type.PortInContactsRequestType
import com.zalrelin.messenger.domain.interactor.DeletePortInContactsRequestUseCase
import com.zalrelin.messenger.domain.interactor.FetchPhoneNumbersDataUseCase
import com.zalrelin.messenger.domain.interactor.FetchUserMediaUseCase
import com.zalrelin.messenger.domain.interactor.ProvisionedNumberSettingsUseCase
import com.zalrelin.messenger.domain.interactor.UpdateProvisionedNumberSettingsInteractor
import com.zalrelin.messenger.fax.UpdateProvisionedNumberSettingsInputBuilder
import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.PollViewModel
import app.error.DetailedException
import timber.log.Timber
import kotlinx.coroutines.Job
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ManageNumbersViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    internal val fetchData: FetchPhoneNumbersDataUseCase
) : PollViewModel() {
    val error = MutableLiveData<Event<Exception>>()
    val refresh = MutableLiveData<Event<Unit>>()
    val provisionedNumberSettings = MutableLiveData<Map<String, ProvisionedNumberSettingsScreenQuery.Data>>()
    internal val generatedId = ContactUtils.newUuid()
    /**
     * Must be assigned before updateProvisionedNumberSettings runs; reading it unassigned throws,
     * which that method's catch turns into an error event.
     */
    lateinit var inputContactId: String
    val contactsData = MutableLiveData<ContactsData>()
    val mediaDeleted = MutableLiveData<Event<Unit>>()
    val userMediaList =  MutableLiveData<List<UserMedia>>()
    /**
     * Starts as a placeholder with id NO_ID, an empty Uri and an empty name until a real media
     * item is assigned; being Compose state, composables reading userMedia recompose when it is
     * replaced.
     */
    private val userMediaState = mutableStateOf(
        SimpleUserMedia(
            id = "NO_ID",
            uri = Uri.EMPTY,
            name = ""
        )
    )
    var userMedia: SimpleUserMedia
        get() = userMediaState.value
        set(value) {
            userMediaState.value = value

        }
    /**
     * Overrides the PollViewModel hook by launching fetchNumbersData; it returns without waiting
     * for that launched job to finish.
     */
    override suspend fun fetchData() {
        fetchNumbersData()
    }

    fun deleteDraftRequest(draftRequestId: String, deletePortInContactsRequest : DeletePortInContactsRequestUseCase) = viewModelScope.launchAndTrackProgress {
        try{
            // Each emitted response is checked: only an explicit success of true posts a refresh
            // event, while false or a missing data path posts a DetailedException instead.
            deletePortInContactsRequest.execute(DeletePortInContactsRequestInput(draftRequestId)).collect {
                if(it.data?.deletePortInContactsRequest?.success == true) {
                    refresh.value = Event(Unit)
                }else{
                    error.value = Event(DetailedException("Failed to delete draft request"))
                }
            }
        }catch (e : Exception) {
            // Exceptions are logged at debug level and also forwarded to observers of error.
            Timber.d(e)
            error.value = Event(e)
        }
    }

    /**
     * The fetchData parameter here shadows the injected use case of the same name, so the block
     * receives the caller's ProvisionedNumberSettingsUseCase.
     */
    fun fetchPhoneConfiguration(
        fetchData: ProvisionedNumberSettingsUseCase,
        input: ProvisionedNumberSettingsScreenQuery
    ) = viewModelScope.launchAndTrackProgress(block = FetchPhoneConfiguration(fetchData, input,this))

    /**
     * Inside this block, fetchData refers to the injected FetchPhoneNumbersDataUseCase, not the
     * overriding method; the query is always built with the PHONE request type and
     * PHONE_PROVISIONING brand context.
     */
    fun fetchNumbersData() : Job = viewModelScope.launchAndTrackProgress {
        try {
            fetchData.fetchPhoneNumbersData(
                FetchPhoneNumbersDataQuery(
                    type = PortInContactsRequestType.PHONE,
                    brandRegistrationContext = BrandRegistrationContext.PHONE_PROVISIONING
                )
            ).collect(PhoneNumbersCollector(this@ManageNumbersViewModel))
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
        }
    }

    fun updateUserMedia(
        userMedia: FetchUserMediaUseCase
    ) = viewModelScope.launchAndTrackProgress(block = FetchUserMedia(userMedia,this))

    fun modifyBooleanSetting(key: String, enabled: Boolean, nodeID: String, value: String?) = viewModelScope.launchAndTrackProgress(
        block = ModifyBooleanSetting(key, nodeID, value, enabled, this))

    fun updateDescription(description: String) {
        // Copying keeps the id, uri and name while assigning a new object to the state, which is
        // what notifies observers; updateName below works the same way.
        userMedia = userMedia.copy(description = description)
    }

    fun updateName(name: String) {
        userMedia = userMedia.copy(name = name)
    }


    fun updateProvisionedNumberSettings(
        updateProvisionedNumberSettingsUseCase: UpdateProvisionedNumberSettingsInteractor,
        buildInput: UpdateProvisionedNumberSettingsInputBuilder.() -> Unit
    ): Job =
        viewModelScope.launchAndTrackProgress {
            try {
                // If no settings map is loaded or it has no entry for inputContactId, the block is
                // skipped and nothing is sent or reported.
                provisionedNumberSettings.value?.get(inputContactId)?.let { phoneNumberSettings ->
                    val builder = UpdateProvisionedNumberSettingsInputBuilder()
                    // The caller's lambda runs against a fresh builder each time, so no values
                    // carry over between updates.
                    builder.buildInput()
                    // The builder turns the collected fields into an input bound to the contact
                    // value taken from the loaded settings.
                    updateProvisionedNumberSettingsUseCase.updateProvisionedNumberSettings(builder.toInput(phoneNumberSettings.contact.fragment_contact.value)).collect(
                        UpdatedSettingsCollector(this@ManageNumbersViewModel)
                    )
                }
            } catch (e: Exception) {
                Timber.d(e)
                error.value = Event(e)
            }
        }

    /**
     * Bundles the contacts, phone trees, schedules, URLs, draft request id and organisation-level
     * transcription settings that contactsData publishes as one value.
     */
    data class ContactsData(
        val contacts: List<ContactLightData>,
        val phoneTrees: List<PhoneTree>,
        val selfServiceSchedules: List<FetchPhoneNumbersDataQuery.SelfServiceSchedule>,
        val provisionPhoneNumberURL: String,
        val portPhoneNumberURL: String,
        val portNumberDraftRequestId: String?,
        val registrationRequired: Boolean,
        val orgAdvancedAITranscriptionLevel: AdvancedAITranscriptionLevel,
        val orgVoicemailTranscriptionMode: AITranscriptionMode,
        val orgCallRecordingTranscriptionMode: AITranscriptionMode
    )

    /**
     * Pairs a contact with a flag that records whether an override is active for it.
     */
    data class ContactLightData(
        val contact: ContactLight,
        val isOverrideActive: Boolean
    )
}
