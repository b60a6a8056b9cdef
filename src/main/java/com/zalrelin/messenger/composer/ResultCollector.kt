/*
 * Collector that ReportPresenceWorker reuses through the single companion instance; each
 * SetPresence mutation response emitted into it goes to handleResult, where a null data or
 * setPresence stops the safe-call chain without throwing.
 */
package com.zalrelin.messenger.composer

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.SetPresenceMutation
import kotlinx.coroutines.flow.FlowCollector

internal class ResultCollector : FlowCollector<ApolloResponse<SetPresenceMutation.Data>> {
    override suspend fun emit(response: ApolloResponse<SetPresenceMutation.Data>) {
        handleResult(response)
    }

    companion object {
        val instance = ResultCollector()
    }

    suspend fun handleResult(response: ApolloResponse<SetPresenceMutation.Data>) {
        response.data?.setPresence?.success
    }
}
