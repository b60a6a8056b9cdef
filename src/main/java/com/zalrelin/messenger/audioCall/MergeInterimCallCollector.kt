/*
 * Takes each network reply of the merge-interim mutation and publishes the args, the raw result
 * and the call's participant groups to the view model's screen state.
 */
package com.zalrelin.messenger.audioCall

import app.error.DetailedException
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.domain.apollo.MergeInterimCallMutation
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Publishes the merged call's groups to sync; a reply without success becomes an error after the
 * response is published.
 */
class MergeInterimCallCollector(
    private val viewModel: AudioCallViewModel,
    private val args: AudioCallViewModel.MergeInterimCallArgs,
) : FlowCollector<ApolloResponse<MergeInterimCallMutation.Data>> {

    override suspend fun emit(value: ApolloResponse<MergeInterimCallMutation.Data>) {
        // Responses served from the cache are skipped
        if (value.isFromCache) return
        val res = value.data?.mergeInterimCall ?: return
        // Without a voice call there is nothing to sync: a successful reply is dropped quietly,
        // and a failed one throws at once, before any state is written.
        val voiceCall = res.voiceCall?.voiceCall ?: if (res.success) return else throw DetailedException(res.errorMessage, res.errorCode)
        viewModel.screenState.update {
            it.copy(
                mergeInterimCallResponse = AudioCallViewModel.MergeInterimCallResponse(
                    args = args,
                    res = res,
                    callSyncData = AudioCallViewModel.CallSyncData(voiceCall.toParticipantGroups().toImmutableList(), false)
                )
            )
        }
        // The failure is thrown only after the update, so the groups the backend returned are
        // still synced.
        if (!res.success) {
            throw DetailedException(res.errorMessage, res.errorCode)
        }
    }
}
