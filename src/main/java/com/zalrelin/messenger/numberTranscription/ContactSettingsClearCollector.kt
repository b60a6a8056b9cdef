/*
 * Handles the mutation response sent when a contact's transcription settings are cleared. It ends
 * loading and marks the screen saved. It then sets the custom-instruction fields from the contact
 * configuration returned by the server, or, if there is none, from the values passed at
 * construction. The transcription mode and permission fields are left unchanged.
 */
package com.zalrelin.messenger.numberTranscription

import com.zalrelin.messenger.domain.apollo.UpdateProvisionedNumberSettingsMutation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * customInstructions and customInstructionsEnabled are read only when the response carries no
 * contact configuration.
 */
internal class ContactSettingsClearCollector(
    private val audioType: AudioType,
    private val viewModel: NumberTranscriptionViewModel,
    private val customInstructions: String,
    private val customInstructionsEnabled: Boolean
) : FlowCollector<UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings> {
    override suspend fun emit(value: UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings) {
        applyClearedContactSettings(value)
    }

    private fun applyClearedContactSettings(settings: UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings) {
        // A null in contactInfo, fragment_contact or the configuration itself sends control to the
        // else branch.
        val aiCfg = settings.contactInfo?.fragment_contact?.aiTranscriptionConfiguration
        if (aiCfg != null) {
            val fallbackCustomInstructions: String?
            val fallbackCustomInstructionsEnabled: Boolean
            when (audioType) {
                AudioType.VOICEMAIL -> {
                    val vm = aiCfg.voicemail
                    fallbackCustomInstructions = vm.customInstructions
                    fallbackCustomInstructionsEnabled = vm.customInstructionsEnabled
                }

                AudioType.CALL_RECORDING -> {
                    val cr = aiCfg.callRecording
                    fallbackCustomInstructions = cr.customInstructions
                    fallbackCustomInstructionsEnabled = cr.customInstructionsEnabled
                }
            }
            // Both branches set loading=false and saved=true and differ only in where the
            // instruction values come from; a server value of null becomes "" through orEmpty.
            viewModel.screenStateFlow.update {
                it.copy(
                    loading = false,
                    saved = true,
                    customInstructions = fallbackCustomInstructions.orEmpty(),
                    customInstructionsEnabled = fallbackCustomInstructionsEnabled
                )
            }
        } else {
            // The constructor values are written as given, with no conversion.
            viewModel.screenStateFlow.update {
                it.copy(
                    loading = false,
                    saved = true,
                    customInstructions = customInstructions,
                    customInstructionsEnabled = customInstructionsEnabled
                )
            }
        }
    }
}
