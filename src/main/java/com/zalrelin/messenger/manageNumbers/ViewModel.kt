/*
 * Holds the phone-number management screen's state in LiveData plus a Compose state for the media
 * item being edited. Each action starts a coroutine through launchAndTrackProgress, and the fetch
 * and modify coroutines are given this ViewModel. The delete and settings-update paths catch
 * exceptions, log them through Timber and post them to error wrapped in an Event. Settings updates
 * depend on inputContactId being set and on provisionedNumberSettings already holding an entry for
 * that id.
 */
package com.zalrelin.messenger.manageNumbers

import android.net.Uri
import androidx.annotation.Keep
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.FetchPhoneNumbersDataQuery
import com.zalrelin.messenger.domain.apollo.ProvisionedNumberSettingsScreenQuery
import com.zalrelin.messenger.domain.apollo.ProvisionedNumbersLightQuery
import com.zalrelin.messenger.domain.apollo.fragment.ContactLight
import com.zalrelin.messenger.domain.apollo.fragment.PhoneTree
import com.zalrelin.messenger.domain.apollo.fragment.UserMedia
import com.zalrelin.messenger.domain.apollo.type.DeletePortInContactsRequestInput
import com.zalrelin.messenger.domain.interactor.DeletePortInContactsUseCase
import com.zalrelin.messenger.domain.interactor.FetchPhoneConfigurationUseCase
import com.zalrelin.messenger.domain.interactor.FetchPhoneNumbersDataUseCase
import com.zalrelin.messenger.domain.interactor.FetchUserMediaUseCase
import com.zalrelin.messenger.domain.interactor.UpdateProvisionedNumberSettingsUseCase
import com.zalrelin.messenger.fax.UpdateProvisionedNumberSettingsInputBuilder as ProvisionedNumberSettingsBuilder
import com.zalrelin.messenger.mediaPlayer.MediaItem
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.Event
import timber.log.Timber as a_2
import re.b_2

@Keep
class ViewModel(private val savedState: SavedStateHandle) : BaseViewModel() {
    private val uuid = BaymaxUtils.generateId()
    val error = MutableLiveData<Event<Exception>>()
    val refresh = MutableLiveData<Event<Unit>>()
    val contactsData = MutableLiveData<ContactsData>()
    val provisionedNumberSettings = MutableLiveData<Map<String, ProvisionedNumberSettingsScreenQuery.Data>>()
    val userMediaList = MutableLiveData<List<UserMedia>>()
    val mediaDeleted = MutableLiveData<Event<Unit>>()
    /**
     * Must be assigned before updateProvisionedNumberSettings runs; if it is not, the read fails
     * inside that method's try block and the exception is posted to error.
     */
    lateinit var inputContactId: String
    fun deleteDraftRequest(draftRequestId: String, deletePortInContactsRequest: DeletePortInContactsUseCase) = viewModelScope.launchAndTrackProgress {
        try {
            deletePortInContactsRequest.execute(DeletePortInContactsRequestInput(draftRequestId)).collect {
                // A null data, null payload or null success value counts as failure, so only an
                // explicit true triggers a refresh.
                if (it.data?.deletePortInContactsRequest?.success == true) {
                    refresh.value = Event(Unit)
                } else {
                    error.value = Event(b_2("Failed to delete draft request"))
                }
            }
        } catch (ex: Exception) {
            a_2.d(ex)
            error.value = Event(ex)
        }
    }

    fun updateName(name: String) {
        // copy builds a new MediaItem, and assigning it replaces the Compose state value so
        // observers recompose; updateDescription works the same way.
        userMedia = userMedia.copy(name = name)
    }

    fun updateDescription(description: String) {
        userMedia = userMedia.copy(description = description)
    }



    /**
     * Delegates to the Compose state below; reads and writes go through userMediaState.value.
     */
    var userMedia: MediaItem
        get() = userMediaState.value
        set(value) {
            userMediaState.value = value
        }
    /**
     * Starts as a placeholder item with id "NO_ID" and an empty Uri until a real item is assigned
     * to userMedia.
     */
    private val userMediaState =  mutableStateOf<MediaItem>(MediaItem("NO_ID", Uri.EMPTY, ""))


    fun fetchNumbersData(fetchData: FetchPhoneNumbersDataUseCase) =
        viewModelScope.launchAndTrackProgress(block = FetchNumbersDataCoroutine(fetchData, this))

    fun fetchPhoneConfiguration(fetchData: FetchPhoneConfigurationUseCase, input: ProvisionedNumberSettingsScreenQuery) =
        viewModelScope.launchAndTrackProgress(block = FetchPhoneConfigurationCoroutine(fetchData, input, this))

    fun fetchUserMedia(userMedia: FetchUserMediaUseCase) =
        viewModelScope.launchAndTrackProgress(block = FetchUserMediaCoroutine(userMedia, this))


    fun modifyBooleanSetting(key: String, enabled: Boolean, nodeID: String, sourceNodeID: String?) =
        viewModelScope.launchAndTrackProgress(block = ModifyBooleanSettingCoroutine(key, nodeID, sourceNodeID, enabled, this))

    fun updateProvisionedNumberSettings(updateProvisionedNumberSettingsUseCase: UpdateProvisionedNumberSettingsUseCase,
                                        buildInput: ProvisionedNumberSettingsBuilder.() -> Unit) = viewModelScope.launchAndTrackProgress {
        try {
            // If no settings map has been loaded, or it has no entry for inputContactId, the
            // update ends quietly without posting an error.
            val contact = provisionedNumberSettings.value?.get(inputContactId) ?: return@launchAndTrackProgress
            // The caller's lambda fills the builder; toInput then combines those edits with the
            // loaded contact fragment to form the request.
            val inputBuilderLambda = ProvisionedNumberSettingsBuilder().apply(buildInput)
            updateProvisionedNumberSettingsUseCase.execute(inputBuilderLambda.toInput(contact.contact.fragment_contact
                .value)).collect(ContactInfoCollector(this@ViewModel))
        } catch (ex: Exception) {
            a_2.d(ex)
            error.value = Event(ex)
        }
    }

    private fun getTranscribeVoicemailValue(data: ProvisionedNumbersLightQuery.Data): Boolean =
        data.transcribeVoicemail.setting.onBooleanSetting?.value?.settingValue?.onBooleanSettingValue?.set == true

    /**
     * Any null along the nested setting chain yields false, so an unset or non-boolean setting
     * reads as not transcribing.
     */
    internal fun getTranscribeVoicemailValue(data: FetchPhoneNumbersDataQuery.Data): Boolean =
        data.transcribeVoicemail.setting.onBooleanSetting?.value?.settingValue?.onBooleanSettingValue?.set == true

    /**
     * Result for the numbers screen: contacts, phone trees, schedules, provisioning and porting
     * URLs, the voicemail transcription flag, an optional draft port-request id and whether
     * registration is required.
     */
    data class ContactsData(val contacts: List<ContactLightData>, val phoneTrees: List<PhoneTree>, val selfServiceSchedules:
    List<FetchPhoneNumbersDataQuery.SelfServiceSchedule>, val provisionPhoneNumberURL: String, val portPhoneNumberURL: String, val transcribe: Boolean, val portNumberDraftRequestId: String?, val registrationRequired: Boolean)

    /**
     * Pairs a light contact with whether its override is active.
     */
    data class ContactLightData(val contact: ContactLight, val isOverrideActive: Boolean)
}
