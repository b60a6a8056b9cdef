package com.zalrelin.messenger.conversation.detail

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ArchiveThreadsMutation
import kotlinx.coroutines.flow.FlowCollector

internal class ArchiveThreadsCollector(private val model: ViewModel) :
    FlowCollector<ApolloResponse<ArchiveThreadsMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<ArchiveThreadsMutation.Data>) {
        collectArchiveThreads(value)
    }

    private fun collectArchiveThreads(response: ApolloResponse<ArchiveThreadsMutation.Data>) {
        // Only the thread whose detail id matches model.getThreadId() is taken. If none matches, or
        // data is null, updateThreadDetail receives null.
        val threadDetail =
            response.data?.archiveThreads?.threads?.find { it.threadDetail.id == model.getThreadId() }?.threadDetail
        model.updateThreadDetail(threadDetail)
    }
}
