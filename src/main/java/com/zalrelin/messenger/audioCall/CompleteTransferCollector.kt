/*
 * Applies the network response of the complete-warm-transfer mutation to the screen state held by
 * AudioCallViewModel. CompleteTransferCoroutine passes an instance of this collector to the
 * mutation's flow and handles any thrown errors itself. When the payload and its voice call are
 * present, the request args, the payload and the call's participant groups are stored together in
 * a single update.
 */
package com.zalrelin.messenger.audioCall

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.domain.apollo.CompleteWarmTransferMutation
import app.error.DetailedException as ApiErrorException
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class CompleteTransferCollector(
    private val args: AudioCallViewModel.CompleteWarmTransferArgs,
    private val viewModel: AudioCallViewModel
) : FlowCollector<ApolloResponse<CompleteWarmTransferMutation.Data>> {

    override suspend fun emit(value: ApolloResponse<CompleteWarmTransferMutation.Data>) {
        // Cached responses are ignored; only the network result is applied.
        if (value.isFromCache) return
        val completeWarmTransfer = value.data?.completeWarmTransfer
        // A response with no data, a null payload or no voice call leaves the state unchanged.
        val voiceCall = completeWarmTransfer?.voiceCall?.voiceCall
        if (completeWarmTransfer != null && voiceCall != null) {
            // The participant groups are rebuilt from the returned call and copied into an
            // immutable list. The second constructor argument is always false on this path.
            val callSyncData = AudioCallViewModel.CallSyncData(voiceCall.toParticipantGroups().toImmutableList(), false)
            viewModel.screenState.update { currentState ->
                currentState.copy(completeWarmTransferResponse = AudioCallViewModel.CompleteWarmTransferResponse(args, completeWarmTransfer, callSyncData))
            }
            // A failed result is only logged. The state update above has already stored the
            // response, so an unsuccessful completion is recorded just like a successful one.
            if (!completeWarmTransfer.success) {
                Timber.d(ApiErrorException(completeWarmTransfer.errorMessage))
            }
        }
    }
}
