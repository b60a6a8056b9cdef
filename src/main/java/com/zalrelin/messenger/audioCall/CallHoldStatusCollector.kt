/*
 * Receives each response from the call hold status mutation flow and passes it to handleResponse,
 * so collecting the flow with this object consumes every emitted response.
 */
package com.zalrelin.messenger.audioCall

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateCallHoldStatusMutation
import kotlinx.coroutines.flow.FlowCollector

internal object CallHoldStatusCollector : FlowCollector<ApolloResponse<UpdateCallHoldStatusMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UpdateCallHoldStatusMutation.Data>) {
        handleResponse(value)
    }

    suspend fun handleResponse(response: ApolloResponse<UpdateCallHoldStatusMutation.Data>) {}
}
