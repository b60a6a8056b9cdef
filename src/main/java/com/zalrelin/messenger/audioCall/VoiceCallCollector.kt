/*
 * Turns voice call query responses into an AudioCallService.CallResult stored in a shared
 * AtomicReference. Cached responses, responses that arrive while the service has polling paused,
 * and responses to requests made before the service's last audio reset all store Skipped.
 * Otherwise it builds participant groups from the call, plus merge and transfer permissions from
 * the account's first organization, and stores BackendData.
 */
package com.zalrelin.messenger.audioCall

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.domain.apollo.VoiceCallDataQuery
import com.zalrelin.messenger.utils.SystemInformation
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicReference

internal class VoiceCallCollector(
    private val result: AtomicReference<AudioCallService.CallResult?>,
    private val service: AudioCallService,
    private val requestTime: Long,
) : FlowCollector<ApolloResponse<VoiceCallDataQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<VoiceCallDataQuery.Data>) {
        handleResponse(value)
    }

    suspend fun handleResponse(response: ApolloResponse<VoiceCallDataQuery.Data>) {
        // Cached responses, responses while polling is paused and responses older than the last reset are skipped
        if (response.isFromCache) {
            result.set(AudioCallService.CallResult.Skipped)
            return
        }

        if (service.pollPaused) {
            result.set(AudioCallService.CallResult.Skipped)
            return
        }

        // A request is stale if it started before the last reset; for example, requestTime 1000
        // with lastAudioResetTime 1500 gives Skipped.
        if (requestTime < service.lastAudioResetTime) {
            result.set(AudioCallService.CallResult.Skipped)
            return
        }

        val me =
            response.data?.me
                ?.account
                ?.organizations
                ?.firstOrNull()
        // Each permission is null when the first organization is missing or is not a provider
        // organization.
        val permissions =
            AudioCallViewModel.Permissions(
                allowMergeCallPermission = me?.onProviderOrganization?.allowMergeCall,
                allowDirectCallTransferPermission = me?.onProviderOrganization?.allowDirectCallTransfer,
                allowWarmCallTransferPermission = me?.onProviderOrganization?.allowWarmCallTransfer,
            )
        // Without voice call data, nothing is stored, and the reference keeps whatever it held
        // before.
        val voiceCall = response.data?.voiceCall?.voiceCall ?: return
        val duplicateContacts = response.data?.entity?.potentialDuplicateContacts?.map { it.id } ?: emptyList()
        // One duplicate ID means only the contact itself, so the flag needs at least two IDs.
        val hasDuplicate = duplicateContacts.size > 1

        val groups =
            voiceCall.toParticipantGroups(
                duplicateEntityInfo =
                    AudioCallViewModel.DuplicateEntityInfo(
                        hasPotentialDuplicates = hasDuplicate,
                        duplicateEntityIds = duplicateContacts.toImmutableList(),
                    ),
                threadId = response.data?.threadForCall?.id,
                strength = SystemInformation.currentSignalStrength(service),
            )
        result.set(AudioCallService.CallResult.BackendData(groups, permissions))
    }
}
