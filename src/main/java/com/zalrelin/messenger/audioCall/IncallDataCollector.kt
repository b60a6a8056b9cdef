/*
 * Stores the call's thread id from the in-call data query in the shared screen state.
 */
package com.zalrelin.messenger.audioCall

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.domain.apollo.IncallDataQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class IncallDataCollector(private val viewModel: ViewModel): FlowCollector<ApolloResponse<IncallDataQuery.Data>> {

    override suspend fun emit(value: ApolloResponse<IncallDataQuery.Data>) {
        // Cached responses are ignored; only the network result is applied.
        if (value.isFromCache) return
        val id = value.data?.threadForCall?.id
        // A missing thread or id leaves the stored threadId unchanged. Any later non-null id from
        // the network overwrites it.
        if (id != null) {
            viewModel.screenState.update { currentState ->
                currentState.copy(threadId = id)
            }
        }
    }
}
