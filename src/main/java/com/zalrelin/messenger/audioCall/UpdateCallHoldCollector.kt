/*
 * Gathers hold-status mutation results into a list supplied by the caller. Each successful network
 * response appends every participant group of the returned call, and the caller reads the list
 * once collection ends.
 */
package com.zalrelin.messenger.audioCall

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.domain.apollo.UpdateCallHoldStatusMutation
import kotlinx.coroutines.flow.FlowCollector

class UpdateCallHoldCollector(
    private val groups: MutableList<AudioCallViewModel.Group>,
) : FlowCollector<ApolloResponse<UpdateCallHoldStatusMutation.Data>> {
    suspend fun handleResponse(response: ApolloResponse<UpdateCallHoldStatusMutation.Data>) {
        // Responses served from the cache are skipped
        if (response.isFromCache) return
        response.data?.updateCallHoldStatus?.let { result ->
            if (!result.success) return
            result.voiceCall?.voiceCall?.let { voiceCall ->
                groups.addAll(voiceCall.toParticipantGroups())
            }
        }
    }

    override suspend fun emit(value: ApolloResponse<UpdateCallHoldStatusMutation.Data>) = handleResponse(value)
}
