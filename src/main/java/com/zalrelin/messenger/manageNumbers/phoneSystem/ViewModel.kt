/*
 * Holds the voicemail transcription screen state and keeps it in step with the server and the
 * cached Session settings. Collecting screenState triggers initialize, which first asks whether AI
 * transcription is disabled for the organization and only then loads the legacy
 * "transcribe_voicemail" setting, copying it into Session. Toggling the setting sends a modify
 * request, then writes the returned setting to Session and to the state. Both flows set loading
 * while working, and store any caught exception in error until errorShown clears it.
 */
package com.zalrelin.messenger.manageNumbers.phoneSystem

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.responses.BooleanSettingValue
import com.zalrelin.messenger.domain.apollo.fragment.Setting
import com.zalrelin.messenger.domain.apollo.type.BooleanInput
import com.zalrelin.messenger.domain.apollo.type.ModifySettingInputType
import com.zalrelin.messenger.domain.interactor.AiTranscriptionSettingsInteractor
import com.zalrelin.messenger.domain.interactor.GetSettingUseCase
import com.zalrelin.messenger.domain.interactor.ModifySettingInteractor
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@Keep
@HiltViewModel
class ViewModel @Inject constructor(
    val savedState: SavedStateHandle,
    val modifySettings: ModifySettingInteractor,
    val transcribeVoicemail: GetSettingUseCase,
    val fetchAiTranscriptionSettings: AiTranscriptionSettingsInteractor
) : BaseViewModel() {

    /**
     * Seeded from the Session cache so the toggle shows the last known value before any network
     * call finishes.
     */
    private val _screenState =
        MutableStateFlow(
            ScreenState(
                legacyVoicemailTranscriptionEnabled =
                getGetTranscribeVoicemailSessionSetting()
            )
        )
    /**
     * onStart runs initialize whenever the upstream starts. With WhileSubscribed(5000), collection
     * stops five seconds after the last subscriber leaves, so a later subscriber triggers
     * initialize again.
     */
    val screenState: StateFlow<ScreenState> = _screenState
        .onStart { initialize() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue =
            ScreenState(
                legacyVoicemailTranscriptionEnabled =
                getGetTranscribeVoicemailSessionSetting()
            )
        )

    /**
     * Only an explicit true left in the reference counts as disabled. A false or null, or a flow
     * that never sets it, yields false.
     */
    private suspend fun aiTranscriptionFeatureDisabledForOrg(): Boolean {
        val aiTranscriptionFeatureDisabled = AtomicReference<Boolean?>(false)
        fetchAiTranscriptionSettings.fetchAiTranscriptionSettings()
            .collect(AdvancedAiLevelCollector(aiTranscriptionFeatureDisabled))
        return aiTranscriptionFeatureDisabled.get() == true
    }

    /**
     * Every emitted setting is written to Session, and the last emission decides the result. An
     * empty flow returns false.
     */
    private suspend fun fetchVoicemailTranscriptionSettings(): Boolean {
        var legacyVoicemailTranscriptionEnabled = false
        transcribeVoicemail.execute(Session.getOrganizationId()).collect { setting ->
            val sessionSetting = setting.toSessionBooleanSetting()
            Session.updateNotificationSetting(sessionSetting)
            legacyVoicemailTranscriptionEnabled = setting.onBooleanSetting?.value?.settingValue?.onBooleanSettingValue?.set == true
        }
        return legacyVoicemailTranscriptionEnabled
    }

    /**
     * Returns false when Session has no cached setting or its value is not a BooleanSettingValue.
     */
    private fun getGetTranscribeVoicemailSessionSetting(): Boolean {
        val transcribeVoicemailSessionSetting = Session.getNotificationSetting("transcribe_voicemail")
        val blockOptOutsSessionSetting = transcribeVoicemailSessionSetting?.value as? BooleanSettingValue
        return blockOptOutsSessionSetting?.set ?: false
    }

    private fun initialize() =
        viewModelScope.launchAndTrackProgress {
            _screenState.update { it.copy(loading = true) }
            try {
                val aiTranscriptionFeatureDisabledForOrg = aiTranscriptionFeatureDisabledForOrg()
                _screenState.update { it.copy(aiTranscriptionFeatureDisabledForOrg = aiTranscriptionFeatureDisabledForOrg) }
                // The legacy transcription setting is only loaded when AI transcription is disabled for the org
                if (aiTranscriptionFeatureDisabledForOrg) {
                    val legacyVoicemailTranscriptionEnabled = fetchVoicemailTranscriptionSettings()
                    _screenState.update { it.copy(legacyVoicemailTranscriptionEnabled = legacyVoicemailTranscriptionEnabled) }
                }
                _screenState.update { it.copy(loading = false, initialized = true) }
            } catch (e: Exception) {
                Timber.d(e)
                // Falls back to the Session value, which any setting already collected before the
                // failure has updated. initialized stays false, so the failure remains visible in
                // the state.
                _screenState.update {
                    it.copy(
                        loading = false,
                        error = e,
                        legacyVoicemailTranscriptionEnabled = getGetTranscribeVoicemailSessionSetting()
                    )
                }
            }
        }

    /**
     * Returns the setting the collector last stored, or null if the flow emitted nothing.
     */
    private suspend fun modifyBooleanSettings(modifySettingInputType: ModifySettingInputType): Setting? {
        val settingFlow = modifySettings.modifySetting(modifySettingInputType)
        val setting = AtomicReference<Setting?>(null)
        settingFlow.collect(SettingCollector(setting))
        return setting.get()
    }

    /**
     * Mutates the Session's existing object in place instead of building a new one. If Session has
     * no setting for this key, it returns null and nothing is cached. For example, a server value
     * of true sets the cached BooleanSettingValue.set to true. A non-boolean cached value gets
     * only its labels copied.
     */
    private fun Setting.toSessionBooleanSetting(): com.zalrelin.messenger.communication.network.responses.Setting? {
        val updatedValue =
            this.onBooleanSetting?.value?.settingValue?.onBooleanSettingValue?.set == true

        return Session.getNotificationSetting(this.key)?.apply {
            (this.value as? com.zalrelin.messenger.communication.network.responses.BooleanSettingValue)?.set =
                updatedValue
            this.key = this@toSessionBooleanSetting.key
            this.subkey = this@toSessionBooleanSetting.subkey
            this.title = this@toSessionBooleanSetting.title
            this.description = this@toSessionBooleanSetting.description
        }
    }

    public fun changeVoicemailTranscriptionLegacySettings(enabled: Boolean) =
        viewModelScope.launchAndTrackProgress {
            // Applies the requested value immediately, before the server answers, so the toggle
            // responds without waiting.
            _screenState.update { it.copy(loading = true, legacyVoicemailTranscriptionEnabled = enabled) }

            // Only the boolean field is present; the second argument is explicitly absent.
            val modifySettingInputType = ModifySettingInputType(
                Optional.present(BooleanInput(enabled)),
                Optional.Absent,
                "transcribe_voicemail",
                Session.getOrganizationId()
            )

            try {
                val res = modifyBooleanSettings(modifySettingInputType)
                Session.updateNotificationSetting(res?.toSessionBooleanSetting())
                // A null response or a non-boolean setting shows the toggle as off.
                val enabled = res?.onBooleanSetting?.value?.settingValue?.onBooleanSettingValue?.set == true
                _screenState.update { it.copy(loading = false, legacyVoicemailTranscriptionEnabled = enabled) }
            } catch (e: Exception) {
                Timber.d(e)
                // Sets the toggle to the opposite of the requested value, treating that as the
                // state before the tap.
                _screenState.update { it.copy(loading = false, error = e, legacyVoicemailTranscriptionEnabled = !enabled) }
            }
        }

    /**
     * Clears the error once it has been shown, so it is not shown again.
     */
    fun errorShown() {
        _screenState.update { it.copy(error = null) }
    }

    /**
     * loading is true while a request runs. initialized becomes true only after a successful
     * initialize.
     */
    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val error: Exception? = null,
        val legacyVoicemailTranscriptionEnabled: Boolean = false,
        val aiTranscriptionFeatureDisabledForOrg: Boolean = false
    )
}
