/*
 * Holds state for provisioning a phone number and editing its voicemail setting, publishing
 * results as Event-wrapped LiveData and the number as a StateFlow. provisionPhoneNumber calls the
 * API, refreshes session and endpoints, then publishes the number; updateProvisionedNumberSettings
 * collects an interactor flow. The voicemail setting must be seeded with
 * initializeVoiceMailSetting before the other methods that change it have any effect; both network
 * paths report failures through error.
 */
package com.zalrelin.messenger.veltaVo

import androidx.annotation.Keep
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.requests.ProvisionPhoneNumberInput
import com.zalrelin.messenger.communication.network.responses.ProvisionPhoneNumberPayload
import com.zalrelin.messenger.domain.apollo.type.UpdateProvisionedNumberSettingsInput
import com.zalrelin.messenger.domain.interactor.UpdateProvisionedNumberSettingsInteractor
import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia
import com.zalrelin.messenger.utils.Event
import app.error.DetailedException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import timber.log.Timber

@Keep
class ViewModel(
    private val savedState: SavedStateHandle,
) : BaseViewModel() {
    val error = MutableLiveData<Event<Exception>>()
    val refresh = MutableLiveData<Event<Unit>>()
    val provisionedNumberResponse = MutableLiveData<Event<ProvisionPhoneNumberPayload.ProvisionPhoneNumberResponse>>()
    val provisionedNumberDisplayValue = MutableStateFlow("")
    val voiceMailUpdated = MutableLiveData<Event<Unit>>()

    /**
     * Compose snapshot state: composables reading it recompose when any method here assigns a new
     * copy.
     */
    var voicemailSetting by mutableStateOf<SimpleVoicemailSetting?>(null)

    fun initializeVoiceMailSetting(voicemailSetting: SimpleVoicemailSetting) {
        this.voicemailSetting = voicemailSetting
    }

    fun provisionPhoneNumber(input: ProvisionPhoneNumberInput) = viewModelScope.launchAndTrackProgress {
        val response = Api.getService().provisionPhoneNumber(input)
        // A failed call and a success without a provisionPhoneNumber payload both stop here,
        // publishing neither number nor response.
        if (!response.isSuccess || response.data.provisionPhoneNumber == null) {
            error.value = Event(DetailedException(response.errorMessage))
            return@launchAndTrackProgress
        }

        // wait for the session and endpoints to refresh
        listOf(
            launch { SessionUtils.updateMeSilent() },
            launch { EndpointUtils.refreshEndpointsSilent() },
        ).joinAll()

        // Reached only after both refreshes above, run concurrently, have finished, so observers
        // hear of the number after that data is refreshed.
        provisionedNumberDisplayValue.update { response.data.provisionPhoneNumber.phoneNumber }
        provisionedNumberResponse.value = Event(response.data.provisionPhoneNumber)
    }

    fun replaceMedia(userMedia: SimpleUserMedia) {
        // Stays null if no setting was initialized; otherwise keeps every other field and swaps in
        // a new media object.
        voicemailSetting =
            voicemailSetting?.copy(
                voicemailMedia = VoicemailMedia("", "", userMedia),
            )
    }

    fun updateGreetingType(selectedOption: VoiceGreetingNew.VoicemailLabel) {
        // Same null rule as replaceMedia: nothing changes until a setting exists.
        voicemailSetting =
            voicemailSetting?.copy(
                selectedType = selectedOption,
            )
    }

    fun updateProvisionedNumberSettings(
        updateProvisionedNumberSettingsUseCase: UpdateProvisionedNumberSettingsInteractor,
        input: UpdateProvisionedNumberSettingsInput,
    ) = viewModelScope.launchAndTrackProgress {
        try {
            // Posts voiceMailUpdated once per value the interactor flow emits, not once per call.
            updateProvisionedNumberSettingsUseCase.updateProvisionedNumberSettings(input).collect { provisionedNumberSettings ->
                provisionedNumberSettings.contactInfo?.fragment_contact
                voiceMailUpdated.value = Event(Unit)
            }
        } catch (e: Exception) {
            // Exceptions from the interactor or its flow are logged and forwarded as an error
            // event.
            Timber.d(e)
            error.value = Event(e)
        }
    }
}
