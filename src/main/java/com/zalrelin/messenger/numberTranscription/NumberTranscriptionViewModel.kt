/*
 * Drives a settings screen for AI transcription of one provisioned number's voicemail or call
 * recordings. Navigation arguments read from SavedStateHandle seed a single MutableStateFlow of
 * ScreenState. Starting collection of screenState launches the contact and org settings loads in
 * parallel, and their flows are collected by collector objects that receive this view model.
 * Saving custom instructions or choosing a transcription mode builds an
 * UpdateProvisionedNumberSettingsInput that fills only the fields for the given audio type and
 * sends it through the update interactor. Failures are logged and kept in error until errorShown
 * clears it.
 */
package com.zalrelin.messenger.numberTranscription

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.clinic.aiTranscription.TranscriptionOption
import com.zalrelin.messenger.clinic.aiTranscription.toTranscriptionMode
import com.zalrelin.messenger.domain.apollo.ContactQuery
import com.zalrelin.messenger.domain.apollo.type.AITranscriptionModeInput
import com.zalrelin.messenger.domain.apollo.type.AdvancedAITranscriptionLevel
import com.zalrelin.messenger.domain.apollo.type.BooleanInput
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus
import com.zalrelin.messenger.domain.apollo.type.StringInput
import com.zalrelin.messenger.domain.apollo.type.UpdateProvisionedNumberSettingsInput
import com.zalrelin.messenger.domain.interactor.AiTranscriptionSettingsInteractor
import com.zalrelin.messenger.domain.interactor.FetchContactLightUseCase
import com.zalrelin.messenger.domain.interactor.UpdateProvisionedNumberSettingsInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import timber.log.Timber

@HiltViewModel
class NumberTranscriptionViewModel @Inject constructor(
  internal val savedState: SavedStateHandle,
  internal val updateProvisionedNumberSettings: UpdateProvisionedNumberSettingsInteractor,
  internal val fetchContactLight: FetchContactLightUseCase,
  internal val fetchAiTranscriptionSettings: AiTranscriptionSettingsInteractor,
) : BaseViewModel() {

  /**
   * Until both loads finish, these defaults stand: loading starts true, initialized false, and
   * modifying transcription modes holds a single ALLOWED entry.
   */
  data class ScreenState(
    val loading: Boolean = true,
    val initialized: Boolean = false,
    val audioType: AudioType = AudioType.VOICEMAIL,
    val provisionedNumber: String = "",
    val transcriptionMode: TranscriptionOption = TranscriptionOption.TRANSCRIBE_ONLY,
    val allowModifyTranscriptionModes: ImmutableList<PermissionStatus> =
      persistentListOf(PermissionStatus.ALLOWED),
    val enableSummarizeOption: Boolean = true,
    val customInstructions: String = "",
    val customInstructionsEnabled: Boolean = false,
    val allowModifyCustomInstructions: PermissionStatus = PermissionStatus.ALLOWED,
    val allowModifyCustomInstructionsEnabled: PermissionStatus = PermissionStatus.ALLOWED,
    val aiTranscriptionFeatureDisabledForOrg: Boolean = false,
    val summarizationFeatureAvailableForOrg: Boolean = false,
    val allowedOrgMaxTranscriptionLevel: TranscriptionOption =
      TranscriptionOption.TRANSCRIBE_ONLY,
    val error: Exception? = null,
    val saved: Boolean = false,
  )

  /**
   * Nothing in this class assigns this value. When it is non-null, a failed mode change falls back
   * to it instead of the mode shown before the request.
   */
  internal var transcriptionOption: TranscriptionOption? = null

  /**
   * Writable source behind screenState; every update in this class goes through it with update or
   * a direct value assignment.
   */
  internal val screenStateFlow: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState())

  // Settings are (re)loaded whenever collection of the screen state starts
  val screenState: StateFlow<ScreenState> = screenStateFlow
    .onStart { initializeData() }
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ScreenState())

  /**
   * Seeds the state before any subscriber arrives. A missing provisioned number becomes an empty
   * string, which later makes saveCustomInstructions fail before sending anything.
   */
  init {
    val num = savedState.get<String>("PROVISIONED_NUMBER") ?: ""
    val audioType =
      savedState.get<AudioType>("AUDIO_TYPE") ?: AudioType.VOICEMAIL
    // True only when the level equals TRANSCRIPTION_AND_SUMMARIZATION; a missing level or any
    // other level gives false.
    val summarizationAvailable =
      savedState.get<AdvancedAITranscriptionLevel>("ORG_ADVANCED_TRANSCRIPTION_LEVEL") == AdvancedAITranscriptionLevel.TRANSCRIPTION_AND_SUMMARIZATION
    screenStateFlow.value =
      ScreenState(
        audioType = audioType,
        provisionedNumber = num,
        summarizationFeatureAvailableForOrg = summarizationAvailable,
      )
  }

  /**
   * Clears only the error, so the same exception is not reported again; the other fields keep
   * their values.
   */
  fun errorShown() {
    screenStateFlow.update { it.copy(error = null) }
  }

  internal fun initializeData() =
    viewModelScope.launchAndTrackProgress {
      screenStateFlow.update { it.copy(loading = true) }

      // Both jobs are launched before joinAll, so they run concurrently. Loading ends only after
      // both finish, whether they completed, returned early or caught an error.
      listOf(loadContactSettings(), loadOrgSettings()).joinAll()

      screenStateFlow.update { it.copy(loading = false, initialized = true) }
    }

  internal fun loadContactSettings() =
    viewModelScope.launchAndTrackProgress {
      // Without CONTACT_ID or AUDIO_TYPE the job ends silently, setting neither data nor an error.
      val contactId = savedState.get<String>("CONTACT_ID") ?: return@launchAndTrackProgress
      val audioType =
        savedState.get<AudioType>("AUDIO_TYPE") ?: return@launchAndTrackProgress
      try {
        fetchContactLight
          .fetchContactLight(ContactQuery(contactId, Session.getOrganizationId()))
          .collect(ContactLightCollector(audioType, this@NumberTranscriptionViewModel))
      } catch (e: Exception) {
        Timber.d(e)
        screenStateFlow.update { it.copy(error = e) }
      }
    }

  internal fun loadOrgSettings() =
    viewModelScope.launchAndTrackProgress {
      try {
        // This return inside the try ends the job before any fetch, so a missing audio type
        // reports no error.
        val audioType =
          savedState.get<AudioType>("AUDIO_TYPE") ?: return@launchAndTrackProgress
        fetchAiTranscriptionSettings
          .fetchAiTranscriptionSettings()
          .collect(AiTranscriptionSettingsCollector(this@NumberTranscriptionViewModel, audioType))
      } catch (e: Exception) {
        Timber.d(e)
        screenStateFlow.update { it.copy(error = e) }
      }
    }

  fun saveCustomInstructions(
    text: String,
    enabled: Boolean,
    audioType: AudioType,
  ) {
    viewModelScope.launchAndTrackProgress {
      try {
        val provisionedNumber =
          screenStateFlow.value.provisionedNumber.ifEmpty {
            error("Provisioned number not found")
          }
        screenStateFlow.update { it.copy(loading = true) }

        val input =
          when (audioType) {
            AudioType.VOICEMAIL ->
              UpdateProvisionedNumberSettingsInput(
                organizationID = Session.getOrganizationId(),
                provisionedNumber = provisionedNumber,
                voicemailSummarizationCustomInstructions = Optional.Present(StringInput(Optional.Present(text.trim()))),
                voicemailSummarizationCustomInstructionsEnabled = Optional.Present(BooleanInput(enabled)),
              )
            AudioType.CALL_RECORDING ->
              UpdateProvisionedNumberSettingsInput(
                organizationID = Session.getOrganizationId(),
                provisionedNumber = provisionedNumber,
                callRecordingSummarizationCustomInstructions = Optional.Present(StringInput(Optional.Present(text.trim()))),
                callRecordingSummarizationCustomInstructionsEnabled = Optional.Present(BooleanInput(enabled)),
              )
          }
        // collect suspends until the update flow completes, so loading is cleared only by the
        // collector or by the catch below.
        updateProvisionedNumberSettings
          .updateProvisionedNumberSettings(input)
          .collect(
            ContactSettingsClearCollector(
              audioType,
              this@NumberTranscriptionViewModel,
              text,
              enabled,
            ),
          )
      } catch (e: Exception) {
        Timber.d(e)
        screenStateFlow.update { it.copy(loading = false, error = e) }
      }
    }
  }

  fun selectTranscriptionMode(option: TranscriptionOption, audioType: AudioType) =
    viewModelScope.launchAndTrackProgress {
      // Captured before any change so that a failed request can restore the mode that was
      // displayed.
      val previousTranscriptionOption = screenStateFlow.value.transcriptionMode

      try {
        val input =
          when (audioType) {
            AudioType.VOICEMAIL ->
              UpdateProvisionedNumberSettingsInput(
                organizationID = Session.getOrganizationId(),
                provisionedNumber = screenStateFlow.value.provisionedNumber,
                voicemailTranscriptionMode = Optional.Present(AITranscriptionModeInput(option.toTranscriptionMode())),
              )
            AudioType.CALL_RECORDING ->
              UpdateProvisionedNumberSettingsInput(
                organizationID = Session.getOrganizationId(),
                provisionedNumber = screenStateFlow.value.provisionedNumber,
                callRecordingTranscriptionMode = Optional.Present(AITranscriptionModeInput(option.toTranscriptionMode())),
              )
          }
        // Loading is set only after the input is built, so a failure while building the input
        // skips it.
        screenStateFlow.update { it.copy(loading = true) }
        updateProvisionedNumberSettings
          .updateProvisionedNumberSettings(input)
          .collect(
            ContactSettingsUpdateCollector(
              audioType,
              this@NumberTranscriptionViewModel,
              option,
            ),
          )
      } catch (e: Exception) {
        Timber.d(e)
        // For example, with TRANSCRIBE_ONLY shown and another option chosen, a thrown request puts
        // TRANSCRIBE_ONLY back, unless transcriptionOption holds a value, which wins.
        screenStateFlow.update {
          it.copy(
            loading = false,
            transcriptionMode = transcriptionOption ?: previousTranscriptionOption,
            error = e,
          )
        }
      }
    }
}
