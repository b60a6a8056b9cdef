/*
 * Turns each mutation response into a view model signal: errors become DetailedExceptions thrown
 * to the collecting caller, and success fires unblockSuccess.
 */
package com.zalrelin.messenger.conversation.messages

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifyBlockedInboundEndpointsMutation
import com.zalrelin.messenger.utils.Event
import app.error.DetailedException
import kotlinx.coroutines.flow.FlowCollector

internal class UnblockResponseCollector(
    private val viewModel: ViewModel
) : FlowCollector<ApolloResponse<ModifyBlockedInboundEndpointsMutation.Data>> {

    override suspend fun emit(value: ApolloResponse<ModifyBlockedInboundEndpointsMutation.Data>) {
        // A response without data is ignored, giving neither an error nor a success event.
        val result = value.data?.modifyBlockedInboundEndpoints ?: return
        // threadOperationError is checked before errorMessage, so when both are set only the first
        // is thrown.
        if (!result.threadOperationError.isNullOrEmpty())
            throw DetailedException(result.threadOperationError)
        if (!result.errorMessage.isNullOrEmpty())
            throw DetailedException(result.errorMessage)
        if (result.success) viewModel.unblockSuccess.value = Event(Unit)
    }
}
