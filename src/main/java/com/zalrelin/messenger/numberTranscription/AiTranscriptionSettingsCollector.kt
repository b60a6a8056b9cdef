/*
 * Applies an organization's AI transcription settings from an Apollo query response to the screen
 * state of NumberTranscriptionViewModel. It reads only the first organization of the provider
 * account, and if any link in that nullable chain is null, nothing changes. The organization's
 * level becomes two feature flags. The maximum allowed transcription level comes from either the
 * voicemail or the call-recording configuration, chosen by the audio type fixed at construction.
 * Only these three organization fields are rewritten, so contact-level fields set by the other
 * collectors stay as they are.
 */
package com.zalrelin.messenger.numberTranscription

import com.zalrelin.messenger.clinic.aiTranscription.toUiMode
import com.zalrelin.messenger.domain.apollo.AiTranscriptionSettingsQuery
import com.zalrelin.messenger.domain.apollo.type.AdvancedAITranscriptionLevel
import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Each instance serves one audio type, so the other type needs its own instance.
 */
internal class AiTranscriptionSettingsCollector(
    private val viewModel: NumberTranscriptionViewModel,
    private val audioType: AudioType
) : FlowCollector<ApolloResponse<AiTranscriptionSettingsQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<AiTranscriptionSettingsQuery.Data>) {
        applyAiTranscriptionSettings(value)
    }

    /**
     * A response with errors and null data makes the safe-call chain end early, and the state is
     * left untouched.
     */
    private fun applyAiTranscriptionSettings(response: ApolloResponse<AiTranscriptionSettingsQuery.Data>) {
        response.data?.aiTranscriptionSettings?.let { settings ->
            settings.account?.onProviderAccount?.organizations?.firstOrNull()?.let { org ->
                val onProviderOrganization = org.onProviderOrganization
                // If the first organization is not a provider organization, nothing is written,
                // and later organizations are never checked.
                if (onProviderOrganization != null) {
                    val orgLevel = onProviderOrganization.advancedAITranscriptionLevel
                    val aiCfg = onProviderOrganization.aiTranscriptionConfiguration.orgAiTranscriptionConfiguration
                    // Both modes are converted here, although the when below uses only one of
                    // them.
                    val vmCfgMode = aiCfg.voicemail.aiTranscriptionConfiguration.transcriptionMode.toUiMode()
                    val crCfgMode = aiCfg.callRecording.aiTranscriptionConfiguration.transcriptionMode.toUiMode()

                    // This writes the organization's level, not transcriptionMode, so the
                    // contact-level selection set elsewhere is kept.
                    viewModel.screenStateFlow.update {
                        // The two flags never both hold: DISABLED gives disabled=true and
                        // summarization=false, TRANSCRIPTION_AND_SUMMARIZATION gives false and
                        // true, and any other level gives false and false.
                        it.copy(
                            aiTranscriptionFeatureDisabledForOrg = orgLevel == AdvancedAITranscriptionLevel.DISABLED,
                            summarizationFeatureAvailableForOrg = orgLevel == AdvancedAITranscriptionLevel.TRANSCRIPTION_AND_SUMMARIZATION,
                            allowedOrgMaxTranscriptionLevel = when (audioType) {
                                // This when has no else branch, so adding a value to AudioType
                                // stops this line from compiling until it is handled.
                                AudioType.VOICEMAIL -> vmCfgMode
                                AudioType.CALL_RECORDING -> crCfgMode
                            }
                        )
                    }
                }
            }
        }
    }
}
