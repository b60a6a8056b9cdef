/*
 * Wraps an upstream flow so each delete-message response passes through DeleteMessageCollector
 * before the caller's collector, letting its exceptions end collection and reach whoever called
 * collect.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteMessageMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteMessageFlow(
    private val upstream: Flow<ApolloResponse<DeleteMessageMutation.Data>>
) : Flow<ApolloResponse<DeleteMessageMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<DeleteMessageMutation.Data>>) {
        upstream.collect(DeleteMessageCollector(collector))
    }
}
