/*
 * Collects settings query responses and passes the first organization's transcription
 * configuration and advanced level to the view model's applyConfiguration.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.AiTranscriptionSettingsQuery
import kotlinx.coroutines.flow.FlowCollector

class AiTranscriptionSettingsCollector(
  private val viewModel: AiTranscriptionViewModel,
) : FlowCollector<ApolloResponse<AiTranscriptionSettingsQuery.Data>> {
  /**
   * If the data, any link in the chain or the organization list is missing or empty, this returns
   * without touching the view model, so the screen keeps its previous configuration.
   */
  private suspend fun handleResponse(response: ApolloResponse<AiTranscriptionSettingsQuery.Data>) {
    val organization =
      response.data
        ?.aiTranscriptionSettings
        ?.account
        ?.onProviderAccount
        ?.organizations
        ?.firstOrNull()
        ?.onProviderOrganization ?: return

    val advanced = organization.advancedAITranscriptionLevel
    val settings = organization.aiTranscriptionConfiguration.orgAiTranscriptionConfiguration

    viewModel.applyConfiguration(settings, advanced)
  }

  override suspend fun emit(value: ApolloResponse<AiTranscriptionSettingsQuery.Data>) =
    handleResponse(value)
}
