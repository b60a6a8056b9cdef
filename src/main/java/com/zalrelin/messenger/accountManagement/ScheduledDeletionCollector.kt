/*
 * Copies the scheduled-deletion query result into the model's scheduledDeletionResponse, passing
 * its seven fields through unchanged. Null data or a null scheduledDeletion leaves the previous
 * value, and it neither posts a view state nor throws.
 */
package com.zalrelin.messenger.accountManagement

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ScheduledDeletionQuery
import kotlinx.coroutines.flow.FlowCollector

internal class ScheduledDeletionCollector(private val model: ViewModel) :
    FlowCollector<ApolloResponse<ScheduledDeletionQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<ScheduledDeletionQuery.Data>) {
        handleScheduledDeletion(value)
    }

    private suspend fun handleScheduledDeletion(response: ApolloResponse<ScheduledDeletionQuery.Data>) {
        response.data?.let {
            it.scheduledDeletion?.let {
                // The fields are passed by position, so their order must match the
                // ScheduledDeletionResponse constructor.
                model.scheduledDeletionResponse.value =
                    ViewModel.ScheduledDeletionResponse(
                        it.allowCancel, it.canceled, it.name, it.requestedAt, it.requestedBy,
                        it.scheduledDeletionType, it.scheduledFor
                    )
            }
        }
    }
}
