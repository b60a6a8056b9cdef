/*
 * Copies a contact's per-number AI transcription configuration into the view model. It picks the
 * voicemail or call-recording sub-configuration by audio type and reads the mode, custom
 * instructions and permission fields. It then sets viewModel.transcriptionOption and writes all of
 * them to the screen state in one update. A contact whose configuration is null is ignored, so
 * both the option and the screen state keep their earlier values.
 */
package com.zalrelin.messenger.numberTranscription

import kotlinx.collections.immutable.toImmutableList
import com.zalrelin.messenger.clinic.aiTranscription.TranscriptionOption
import com.zalrelin.messenger.clinic.aiTranscription.toUiMode
import com.zalrelin.messenger.domain.apollo.fragment.ContactLight
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ContactLightCollector(
    private val audioType: AudioType,
    private val viewModel: NumberTranscriptionViewModel
) : FlowCollector<ContactLight> {
    override suspend fun emit(value: ContactLight) {
        applyContactLight(value)
    }

    /**
     * Runs once for each emitted contact, and each run replaces the contact-level fields with the
     * latest emission's values.
     */
    private fun applyContactLight(light: ContactLight) {
        // A null configuration returns before anything is written, so no partial update happens.
        val aiCfg = light.aiTranscriptionConfiguration ?: return
        // These vals have no initializer, and each branch of the when must assign all of them; the
        // compiler rejects a field that is set in only one branch.
        val transcriptionOption: TranscriptionOption
        val customInstructions: String?
        val customInstructionsEnabled: Boolean
        val allowTranscriptionModeSummarizeAndTranscribe: Boolean
        val allowModifyTranscriptionModes: List<PermissionStatus>
        val allowModifyCustomInstructions: PermissionStatus
        val allowModifyCustomInstructionsEnabled: PermissionStatus
        when (audioType) {
            AudioType.VOICEMAIL -> {
                val vm = aiCfg.voicemail
                transcriptionOption = vm.transcriptionMode.toUiMode()
                customInstructions = vm.customInstructions
                customInstructionsEnabled = vm.customInstructionsEnabled
                allowTranscriptionModeSummarizeAndTranscribe = vm.allowTranscriptionModeSummarizeAndTranscribe
                allowModifyTranscriptionModes = vm.allowModifyTranscriptionModes
                allowModifyCustomInstructions = vm.allowModifyCustomInstructions
                allowModifyCustomInstructionsEnabled = vm.allowModifyCustomInstructionsEnabled
            }

            AudioType.CALL_RECORDING -> {
                val cr = aiCfg.callRecording
                transcriptionOption = cr.transcriptionMode.toUiMode()
                customInstructions = cr.customInstructions
                customInstructionsEnabled = cr.customInstructionsEnabled
                allowTranscriptionModeSummarizeAndTranscribe = cr.allowTranscriptionModeSummarizeAndTranscribe
                allowModifyTranscriptionModes = cr.allowModifyTranscriptionModes
                allowModifyCustomInstructions = cr.allowModifyCustomInstructions
                allowModifyCustomInstructionsEnabled = cr.allowModifyCustomInstructionsEnabled
            }
        }

        // The option is pushed to the view model as well as mirrored into
        // transcriptionMode, so both hold the same value after each emission.
        viewModel.transcriptionOption = transcriptionOption
        // Only contact-level fields are replaced. The organization fields written by
        // AiTranscriptionSettingsCollector, and the loading and saved flags, are kept, so neither
        // collector overwrites the other's fields.
        viewModel.screenStateFlow.update {
            // Null custom instructions are stored as an empty string, for example null becomes "",
            // so the state field is never null.
            it.copy(
                transcriptionMode = transcriptionOption,
                allowModifyTranscriptionModes = allowModifyTranscriptionModes.toImmutableList(),
                enableSummarizeOption = allowTranscriptionModeSummarizeAndTranscribe,
                customInstructions = customInstructions ?: "",
                customInstructionsEnabled = customInstructionsEnabled,
                allowModifyCustomInstructions = allowModifyCustomInstructions,
                allowModifyCustomInstructionsEnabled = allowModifyCustomInstructionsEnabled
            )
        }
    }
}
