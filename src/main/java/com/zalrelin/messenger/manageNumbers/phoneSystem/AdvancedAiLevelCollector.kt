/*
 * Collects responses to the AI transcription settings query and records, in an atomic reference
 * the caller supplies, whether the organization's advanced AI transcription level is DISABLED.
 * Each emitted response goes to handleResponse, which can also be called directly without a flow.
 */
package com.zalrelin.messenger.manageNumbers.phoneSystem

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.AiTranscriptionSettingsQuery
import com.zalrelin.messenger.domain.apollo.type.AdvancedAITranscriptionLevel
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicReference

internal class AdvancedAiLevelCollector(
    private val aiTranscriptionFeatureDisabledForOrg: AtomicReference<Boolean?>,
) :
    FlowCollector<ApolloResponse<AiTranscriptionSettingsQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<AiTranscriptionSettingsQuery.Data>) {
        handleResponse(value)
    }

    fun handleResponse(response: ApolloResponse<AiTranscriptionSettingsQuery.Data>) {
        // Only the first organization is checked; an empty list makes first() throw
        // NoSuchElementException, while a null anywhere in the chain leaves the reference's
        // earlier value untouched.
        response.data?.aiTranscriptionSettings?.account?.onProviderAccount?.organizations?.first()?.onProviderOrganization?.let { onProviderOrganization ->
            aiTranscriptionFeatureDisabledForOrg.set(
                onProviderOrganization.advancedAITranscriptionLevel == AdvancedAITranscriptionLevel.DISABLED
            )
        }
    }
}
