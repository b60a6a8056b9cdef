/*
 * Applies the message update returned by a delete-message mutation to local state. It is a
 * singleton because it keeps no state, and a response missing data or any nested level of the
 * update is ignored.
 */
package com.zalrelin.messenger.conversation.messages

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.conversation.messages.repository.applyMessageUpdate
import com.zalrelin.messenger.domain.apollo.DeleteMessageMutation
import kotlinx.coroutines.flow.FlowCollector

internal object DeleteMessageCollector :
    FlowCollector<ApolloResponse<DeleteMessageMutation.Data>> {

    override suspend fun emit(value: ApolloResponse<DeleteMessageMutation.Data>) {
        handleDeleteResponse(value)
    }

    private suspend fun handleDeleteResponse(response: ApolloResponse<DeleteMessageMutation.Data>) {
        response.data?.deleteMessage?.messageUpdate?.messageUpdate?.apply {
            applyMessageUpdate()
        }
    }
}
