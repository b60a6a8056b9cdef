/*
 * Stateless collector for the restore-deleted-message mutation. It drills down to the nested
 * message update in each response and applies it through applyMessageUpdate. A null anywhere along
 * that path means the response is skipped.
 */
package com.zalrelin.messenger.conversation.messages

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.conversation.messages.repository.applyMessageUpdate
import com.zalrelin.messenger.domain.apollo.RestoreDeletedMessageMutation
import kotlinx.coroutines.flow.FlowCollector

internal object RestoreDeletedMessageCollector : FlowCollector<ApolloResponse<RestoreDeletedMessageMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<RestoreDeletedMessageMutation.Data>) {
        handleResponse(value)
    }

    private suspend fun handleResponse(response: ApolloResponse<RestoreDeletedMessageMutation.Data>) {
        response.data?.restoreDeletedMessage?.messageUpdate?.messageUpdate?.let { it.applyMessageUpdate() }
    }
}
