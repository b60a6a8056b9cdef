/*
 * Turns switch-active-call mutation responses into screen state for an AudioCallViewModel, with
 * the flow calling emit and emit calling handleResponse. Each network response that carries a
 * switched voice call becomes a SwitchActiveCallResponse holding the original args, the mutation's
 * success flag and a newly built list of the call's participant groups.
 */
package com.zalrelin.messenger.audioCall

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.domain.apollo.SwitchActiveCallMutation
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SwitchActiveCallCollector(
    private val viewModel: AudioCallViewModel,
    private val args: AudioCallViewModel.SwitchActiveCallArgs,
) : FlowCollector<ApolloResponse<SwitchActiveCallMutation.Data>> {
    suspend fun handleResponse(response: ApolloResponse<SwitchActiveCallMutation.Data>) {
        // Responses served from the cache are skipped
        if (response.isFromCache) return
        // If data, switchActiveCall or its voice call is null, nothing is written and the previous
        // response stays in the screen state.
        response.data?.switchActiveCall?.let { switched ->
            switched.voiceCall?.voiceCall?.let { voiceCall ->
                val syncData = AudioCallViewModel.CallSyncData(voiceCall.toParticipantGroups().toImmutableList(), false)
                viewModel.screenState.update {
                    it.copy(
                        switchActiveCallResponse = AudioCallViewModel.SwitchActiveCallResponse(args, switched.success, syncData)
                    )
                }
            }
        }
    }

    override suspend fun emit(value: ApolloResponse<SwitchActiveCallMutation.Data>) = handleResponse(value)
}
