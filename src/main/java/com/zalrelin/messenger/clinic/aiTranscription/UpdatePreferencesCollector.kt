package com.zalrelin.messenger.clinic.aiTranscription

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdatePracticePreferencesMutation
import com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration
import com.zalrelin.messenger.domain.apollo.type.AdvancedAITranscriptionLevel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class UpdatePreferencesCollector(
  private val onSuccess: (OrgAiTranscriptionConfiguration, AdvancedAITranscriptionLevel) -> Unit,
  private val viewModel: AiTranscriptionViewModel,
) : FlowCollector<ApolloResponse<UpdatePracticePreferencesMutation.Data>> {
  private suspend fun handleResponse(
    response: ApolloResponse<UpdatePracticePreferencesMutation.Data>,
  ) {
    // A null anywhere in this chain skips the whole block, so neither onSuccess runs nor loading
    // is cleared for that response.
    val org = response.data?.updatePracticePreferences?.organization?.onProviderOrganization
    if (org != null) {
      val advanced = org.advancedAITranscriptionLevel
      val orgConfig = org.aiTranscriptionConfiguration.orgAiTranscriptionConfiguration
      // The callback gets the server's returned configuration and level, not the values that were
      // sent.
      onSuccess(orgConfig, advanced)
      // The update has been applied, so the screen is no longer saving
      viewModel.mutableScreenState.update { it.copy(loading = false) }
    }
  }

  override suspend fun emit(value: ApolloResponse<UpdatePracticePreferencesMutation.Data>) =
    handleResponse(value)
}
