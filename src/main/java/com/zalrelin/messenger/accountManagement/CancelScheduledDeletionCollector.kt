/*
 * Handles each response of the cancel-scheduled-deletion mutation flow collected by
 * CancelScheduledDeletionCoroutine. On success it posts a Success state and stores the payload's
 * code, message and flag on the model. On failure it throws, and the coroutine's catch logs the
 * exception and posts an Error state.
 */
package com.zalrelin.messenger.accountManagement

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CancelScheduledDeletionMutation
import com.zalrelin.messenger.utils.Event
import app.error.DetailedException as ApiErrorException
import kotlinx.coroutines.flow.FlowCollector

internal class CancelScheduledDeletionCollector(private val model: ViewModel): FlowCollector<ApolloResponse<CancelScheduledDeletionMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<CancelScheduledDeletionMutation.Data>) {
        handleCancelResult(value)
    }

    private suspend fun handleCancelResult(response: ApolloResponse<CancelScheduledDeletionMutation.Data>) {
        // Null data or a null payload does nothing, so the state stays Loading, as set by
        // CancelScheduledDeletionCoroutine.
        response.data?.cancelScheduledDeletion?.let {
            if (it.success) {
                model.state.value = Event(ViewState.Success)
                model.cancelScheduledDeletionResponse.value =
                    ViewModel.CancelScheduledDeletionResponse(it.errorCode, it.errorMessage, it.success)
            } else {
                // A failure, with or without an error message, propagates to the caller's catch.
                throw ApiErrorException(it.errorMessage.orEmpty(), 0)
            }
        }
    }
}
