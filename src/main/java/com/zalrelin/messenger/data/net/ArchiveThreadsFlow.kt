/*
 * Wraps a flow of archive-threads responses so each one is checked by ArchiveThreadsCollector
 * before the caller's collector sees it, and that collector's exceptions end the collection.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ArchiveThreadsMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArchiveThreadsFlow(
    private val upstream: Flow<ApolloResponse<ArchiveThreadsMutation.Data>>
) : Flow<ApolloResponse<ArchiveThreadsMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<ArchiveThreadsMutation.Data>>) {
        upstream.collect(ArchiveThreadsCollector(collector))
    }
}
