/*
 * Holds and edits the AI transcription modes for three channels: voicemail, call recording and
 * audio messages. The exposed screen state starts a settings load when collection begins, and
 * incoming configurations go through applyConfiguration. applyConfiguration fills every field and
 * records the server's modes. A mode change is optimistic: the chosen option is shown at once, and
 * then a preferences update carrying only that channel's mode is sent. If the request throws, the
 * channel is set back to the last mode recorded from the server and the exception is put in the
 * state.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.SessionUtils as AccountInfo
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration
import com.zalrelin.messenger.domain.apollo.type.AITranscriptionModeInput
import com.zalrelin.messenger.domain.apollo.type.AdvancedAITranscriptionLevel
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus
import com.zalrelin.messenger.domain.apollo.type.UpdatePracticePreferencesInput
import com.zalrelin.messenger.domain.interactor.AiTranscriptionSettingsInteractor
import com.zalrelin.messenger.domain.interactor.UpdatePracticePreferences
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AiTranscriptionViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    internal val fetchAiTranscriptionSettings: AiTranscriptionSettingsInteractor,
    internal val updatePracticePreferences: UpdatePracticePreferences
) : BaseViewModel() {

    /**
     * Internal, so code outside this class can write state, and the exposed flow below mirrors
     * every write.
     */
    internal val mutableScreenState = MutableStateFlow(ScreenState())
    /**
     * onStart runs loadSettings each time the upstream collection starts. With
     * WhileSubscribed(5_000), leaving the screen for more than five seconds stops the upstream, so
     * the next subscriber triggers a fresh load.
     */
    val screenState = mutableScreenState
        .onStart { loadSettings() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ScreenState())

    // Last modes received from the server, used to revert a failed update
    private var audioMessageMode: TranscriptionOption? = null
    /**
     * Each stays null until applyConfiguration first runs, so a failed update before any
     * successful load keeps the optimistic option.
     */
    private var callRecordingMode: TranscriptionOption? = null
    private var voicemailMode: TranscriptionOption? = null

    /**
     * Until a configuration arrives, every channel shows TRANSCRIBE_ONLY, modification is allowed
     * and summarize is enabled. isAdmin is read when ScreenState() is built directly, while copy()
     * keeps the earlier value.
     */
    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val error: Exception? = null,
        val voicemailOption: TranscriptionOption = TranscriptionOption.TRANSCRIBE_ONLY,
        val callRecordingOption: TranscriptionOption = TranscriptionOption.TRANSCRIBE_ONLY,
        val audioMessageOption: TranscriptionOption = TranscriptionOption.TRANSCRIBE_ONLY,
        val voicemailModificationPermissions: ImmutableList<PermissionStatus> =
            persistentListOf(PermissionStatus.ALLOWED),
        val callRecordingModificationPermissions: ImmutableList<PermissionStatus> =
            persistentListOf(PermissionStatus.ALLOWED),
        val audioMessageModificationPermissions: ImmutableList<PermissionStatus> =
            persistentListOf(PermissionStatus.ALLOWED),
        val enableVoicemailSummarizeOption: Boolean = true,
        val enableCallRecordingSummarizeOption: Boolean = true,
        val enableAudioMessageSummarizeOption: Boolean = true,
        val aiTranscriptionFeatureDisabledForOrg: Boolean = false,
        val summarizationFeatureAvailableForOrg: Boolean = false,
        val isAdmin: Boolean = AccountInfo.isCurrentEntityAdmin()
    )

    /**
     * Clears the stored exception so the next emission no longer carries it.
     */
    fun errorShown() {
        mutableScreenState.update { it.copy(error = null) }
    }

    /**
     * The option is written before the request, so the UI reflects the choice even while loading.
     * The other two modes stay Absent and are left out of the update input.
     */
    fun updateAudioMessageMode(option: TranscriptionOption) {
        mutableScreenState.update { it.copy(audioMessageOption = option) }
        syncTranscriptionMode(audioMessageMode = Optional.Present(AITranscriptionModeInput(option.toTranscriptionMode())),
            onSuccess = { configuration, orgAiTranscriptionLevel ->
                applyAudioMessageConfig(configuration, orgAiTranscriptionLevel)
            },
            revert = ::restoreAudioMessageMode
        )
    }

    /**
     * Same optimistic flow as updateAudioMessageMode, applied to the call recording field and its
     * saved mode.
     */
    fun updateCallRecordingMode(option: TranscriptionOption) {
        mutableScreenState.update { it.copy(callRecordingOption = option) }
        syncTranscriptionMode(callRecordingMode = Optional.Present(AITranscriptionModeInput(option.toTranscriptionMode())),
            onSuccess = { configuration, orgAiTranscriptionLevel ->
                applyCallRecordingConfig(configuration, orgAiTranscriptionLevel)
            },
            revert = ::restoreCallRecordingMode
        )
    }

    /**
     * Same optimistic flow as updateAudioMessageMode, applied to the voicemail field and its saved
     * mode.
     */
    fun updateVoicemailMode(option: TranscriptionOption) {
        mutableScreenState.update { it.copy(voicemailOption = option) }
        syncTranscriptionMode(voicemailMode = Optional.Present(AITranscriptionModeInput(option.toTranscriptionMode())),
            onSuccess = { configuration, orgAiTranscriptionLevel ->
                applyVoicemailConfig(configuration, orgAiTranscriptionLevel)
            },
            revert = ::restoreVoicemailMode
        )
    }

    /**
     * Raises loading and collects the settings flow into a collector that is given this view
     * model.
     */
    internal fun loadSettings() = viewModelScope.launchAndTrackProgress {
        mutableScreenState.update { it.copy(loading = true) }

        try {
            fetchAiTranscriptionSettings.fetchAiTranscriptionSettings().collect(
                AiTranscriptionSettingsCollector(this@AiTranscriptionViewModel)
            )
        } catch (e: Exception) {
            Timber.d(e)

            mutableScreenState.update {
                it.copy(
                    loading = false,
                    initialized = true,
                    error = e
                )
            }
        }
    }

    /**
     * Each mode defaults to Optional.Absent, so Apollo omits those fields from the input rather
     * than sending null. Only the channel named by the caller is included in the update.
     */
    private fun syncTranscriptionMode(
        voicemailMode: Optional<AITranscriptionModeInput> = Optional.Absent,
        callRecordingMode: Optional<AITranscriptionModeInput> = Optional.Absent,
        audioMessageMode: Optional<AITranscriptionModeInput> = Optional.Absent,
        revert: () -> Unit,
        onSuccess: (orgAiTranscriptionConfiguration: OrgAiTranscriptionConfiguration, orgAiTranscriptionLevel: AdvancedAITranscriptionLevel) -> Unit
    ) = viewModelScope.launchAndTrackProgress {
        try {
            mutableScreenState.update { it.copy(loading = true) }

            // The organization comes from the current Session at send time, not from anything
            // stored in this view model.
            val input = UpdatePracticePreferencesInput(
                audioMessageTranscriptionMode = audioMessageMode,
                callRecordingTranscriptionMode = callRecordingMode,
                organizationID = Session.getOrganizationId(),
                voicemailTranscriptionMode = voicemailMode
            )

            // onSuccess is handed to the collector along with this view model; the update* callers
            // pass a lambda that ends in applyConfiguration.
            updatePracticePreferences(input).collect(
                UpdatePreferencesCollector(
                    onSuccess = onSuccess,
                    this@AiTranscriptionViewModel
                )
            )
        } catch (e: Exception) {
            Timber.d(e)

            // revert runs before the error update so the option is restored from the saved server
            // mode. The next update then clears loading and sets the error.
            revert()

            mutableScreenState.update {
                it.copy(
                    loading = false,
                    error = e
                )
            }
        }
    }

    /**
     * Internal, so it can be called outside this class, and it is also where every successful
     * update ends. It replaces all three channels at once, not just the one that changed.
     */
    internal fun applyConfiguration(
        configuration: OrgAiTranscriptionConfiguration,
        orgAiTranscriptionLevel: AdvancedAITranscriptionLevel
    ) {
        val voicemailOption = configuration.voicemail.aiTranscriptionConfiguration.transcriptionMode.toUiMode()
        val callRecordingOption = configuration.callRecording.aiTranscriptionConfiguration.transcriptionMode.toUiMode()
        val audioMessageOption = configuration.audioMessage.aiTranscriptionConfiguration.transcriptionMode.toUiMode()

        // These saved values are what the restore* functions fall back to after a failed update.
        voicemailMode = voicemailOption
        callRecordingMode = callRecordingOption
        audioMessageMode = audioMessageOption

        mutableScreenState.update {
            it.copy(
                loading = false,
                initialized = true,
                voicemailOption = voicemailOption,
                callRecordingOption = callRecordingOption,
                audioMessageOption = audioMessageOption,
                voicemailModificationPermissions = configuration.voicemail.aiTranscriptionConfiguration.allowModifyTranscriptionModes.toImmutableList(),
                callRecordingModificationPermissions = configuration.callRecording.aiTranscriptionConfiguration.allowModifyTranscriptionModes.toImmutableList(),
                audioMessageModificationPermissions = configuration.audioMessage.aiTranscriptionConfiguration.allowModifyTranscriptionModes.toImmutableList(),
                enableVoicemailSummarizeOption = configuration.voicemail.aiTranscriptionConfiguration.allowTranscriptionModeSummarizeAndTranscribe,
                enableCallRecordingSummarizeOption = configuration.callRecording.aiTranscriptionConfiguration.allowTranscriptionModeSummarizeAndTranscribe,
                enableAudioMessageSummarizeOption = configuration.audioMessage.aiTranscriptionConfiguration.allowTranscriptionModeSummarizeAndTranscribe,
                aiTranscriptionFeatureDisabledForOrg = orgAiTranscriptionLevel == AdvancedAITranscriptionLevel.DISABLED,
                summarizationFeatureAvailableForOrg = orgAiTranscriptionLevel == AdvancedAITranscriptionLevel.TRANSCRIPTION_AND_SUMMARIZATION
            )
        }
    }

    /**
     * If the server last reported mode A and the user picked B, a failed request puts A back. If
     * no mode was recorded yet, the current option stays as it is.
     */
    private fun restoreAudioMessageMode() {
        mutableScreenState.update {
            it.copy(audioMessageOption = audioMessageMode ?: it.audioMessageOption)
        }
    }

    private fun restoreCallRecordingMode() {
        mutableScreenState.update {
            it.copy(callRecordingOption = callRecordingMode ?: it.callRecordingOption)
        }
    }

    private fun restoreVoicemailMode() {
        mutableScreenState.update {
            it.copy(voicemailOption = voicemailMode ?: it.voicemailOption)
        }
    }

    /**
     * Like the other two apply* functions, this forwards to applyConfiguration, so a success on
     * any channel refreshes the whole screen state.
     */
    private fun applyAudioMessageConfig(
        configuration: OrgAiTranscriptionConfiguration,
        orgAiTranscriptionLevel: AdvancedAITranscriptionLevel
    ) {
        applyConfiguration(configuration, orgAiTranscriptionLevel)
    }

    private fun applyCallRecordingConfig(
        configuration: OrgAiTranscriptionConfiguration,
        orgAiTranscriptionLevel: AdvancedAITranscriptionLevel
    ) {
        applyConfiguration(configuration, orgAiTranscriptionLevel)
    }

    private fun applyVoicemailConfig(
        configuration: OrgAiTranscriptionConfiguration,
        orgAiTranscriptionLevel: AdvancedAITranscriptionLevel
    ) {
        applyConfiguration(configuration, orgAiTranscriptionLevel)
    }
}
