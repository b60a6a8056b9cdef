/*
 * Wraps a flow of delete-account responses so each collection runs through a fresh
 * DeleteAccountCollector, which throws on failed responses and forwards the rest to the caller.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteAccountMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteAccountFlow(
    private val upstream: Flow<ApolloResponse<DeleteAccountMutation.Data>>
) : Flow<ApolloResponse<DeleteAccountMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<DeleteAccountMutation.Data>>) {
        upstream.collect(DeleteAccountCollector(collector))
    }
}
