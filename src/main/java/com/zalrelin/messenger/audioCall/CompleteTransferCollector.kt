package com.zalrelin.messenger.audioCall

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.domain.apollo.CompleteWarmTransferMutation
import app.error.DetailedException as ApiErrorException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Applies network results of the complete-warm-transfer mutation to the view model's screen state.
 */
internal class CompleteTransferCollector(
    private val viewModel: ViewModel
) : FlowCollector<ApolloResponse<CompleteWarmTransferMutation.Data>> {

    override suspend fun emit(value: ApolloResponse<CompleteWarmTransferMutation.Data>) {
        // Cached responses are ignored; only the network result is applied.
        if (value.isFromCache) return
        val completeWarmTransfer = value.data?.completeWarmTransfer
        // A response with no data or a null payload leaves the state unchanged.
        if (completeWarmTransfer != null) {
            viewModel.screenState.update { currentState ->
                currentState.copy(completeWarmTransfer = completeWarmTransfer)
            }
            // A failed result is still stored in state; the failure is only logged here and the
            // error fields are left untouched.
            if (!completeWarmTransfer.success) {
                Timber.d(ApiErrorException(completeWarmTransfer.errorMessage))
            }
        }
    }
}
