/*
 * Turns remove-teammate mutation responses into view-model updates: a successful payload posts a
 * one-shot Event(true) on teammateRemoved, while a failed one throws so that the collecting
 * coroutine handles the error.
 */
package com.zalrelin.messenger.accountManagement

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.RemoveTeammateMutation
import com.zalrelin.messenger.utils.Event
import app.error.DetailedException as ApiErrorException
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveTeammateCollector(
    private val model: ViewModel,
) : FlowCollector<ApolloResponse<RemoveTeammateMutation.Data>> {
    /**
     * Flow collection calls emit once per response, in arrival order, and the next value waits
     * until this call returns.
     */
    override suspend fun emit(value: ApolloResponse<RemoveTeammateMutation.Data>) {
        handleRemoveResult(value)
    }

    suspend fun handleRemoveResult(res: ApolloResponse<RemoveTeammateMutation.Data>) {
        // A missing payload is ignored.
        res.data?.removeTeammate?.let { data ->
            if (data.success) {
                model.teammateRemoved.value = Event(true)
            } else {
                // Thrown so the launching coroutine reports it as an error state
                throw ApiErrorException(data.errorMessage.orEmpty(), 0)
            }
        }
    }
}
