/*
 * Handles the mutation response after a user changes a contact's transcription settings. When the
 * response includes the contact configuration, the server's mode, summarize permission and custom
 * instructions replace the state, and viewModel.transcriptionOption is set to the server's mode.
 * When it does not, the requested option is used and the other fields are kept. Both paths end
 * loading and mark the screen saved. Unlike ContactLightCollector, it does not touch the
 * permission fields.
 */
package com.zalrelin.messenger.numberTranscription

import com.zalrelin.messenger.clinic.aiTranscription.TranscriptionOption
import com.zalrelin.messenger.clinic.aiTranscription.toUiMode
import com.zalrelin.messenger.domain.apollo.UpdateProvisionedNumberSettingsMutation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * option is the value the user asked for, and it is used only when the response has no
 * configuration.
 */
internal class ContactSettingsUpdateCollector(
    private val audioType: AudioType,
    private val viewModel: NumberTranscriptionViewModel,
    private val option: TranscriptionOption?
) : FlowCollector<UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings> {
    override suspend fun emit(value: UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings) {
        applyContactSettingsUpdate(value)
    }

    private fun applyContactSettingsUpdate(settings: UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings) {
        // A null anywhere in the chain takes the else branch below.
        val aiCfg = settings.contactInfo?.fragment_contact?.aiTranscriptionConfiguration

        if (aiCfg != null) {
            val transcriptionOption: TranscriptionOption
            val customInstructions: String?
            val customInstructionsEnabled: Boolean
            val allowTranscriptionModeSummarizeAndTranscribe: Boolean
            when (audioType) {
                AudioType.VOICEMAIL -> {
                    val vm = aiCfg.voicemail
                    // The server's stored mode wins over option, so if the server keeps a
                    // different mode, the screen shows the server's mode.
                    transcriptionOption = vm.transcriptionMode.toUiMode()
                    customInstructions = vm.customInstructions
                    customInstructionsEnabled = vm.customInstructionsEnabled
                    allowTranscriptionModeSummarizeAndTranscribe = vm.allowTranscriptionModeSummarizeAndTranscribe
                }

                AudioType.CALL_RECORDING -> {
                    val cr = aiCfg.callRecording
                    transcriptionOption = cr.transcriptionMode.toUiMode()
                    customInstructions = cr.customInstructions
                    customInstructionsEnabled = cr.customInstructionsEnabled
                    allowTranscriptionModeSummarizeAndTranscribe = cr.allowTranscriptionModeSummarizeAndTranscribe
                }
            }
            // Set before the state update, matching ContactLightCollector, so the view model and
            // the transcriptionMode field agree.
            viewModel.transcriptionOption = transcriptionOption
            // The allowModify permission fields are not copied, so they keep the values last
            // written by ContactLightCollector.
            viewModel.screenStateFlow.update {
                it.copy(
                    loading = false,
                    saved = true,
                    transcriptionMode = transcriptionOption,
                    enableSummarizeOption = allowTranscriptionModeSummarizeAndTranscribe,
                    customInstructions = customInstructions ?: "",
                    customInstructionsEnabled = customInstructionsEnabled
                )
            }
        } else {
            // Without server data the requested option, even a null one, is passed on, and
            // transcriptionMode and the instruction fields keep their prior values.
            viewModel.transcriptionOption = option
            // Only the status flags change, which lets the save finish even without confirmation
            // data from the server.
            viewModel.screenStateFlow.update {
                it.copy(
                    loading = false,
                    saved = true
                )
            }
        }
    }
}
