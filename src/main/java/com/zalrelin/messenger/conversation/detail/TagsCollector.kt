/*
 * Updates the tag data and the thread detail from thread-detail query responses. Each response
 * yields a StringsData of the thread's tags and all available tags. Whether it is applied depends
 * on whether it came from the cache and on includeCached.
 */
package com.zalrelin.messenger.conversation.detail

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.conversation.strings.ViewModel.StringsData
import com.zalrelin.messenger.domain.apollo.ThreadDetailQuery
import kotlinx.coroutines.flow.FlowCollector

internal class TagsCollector(
    private val includeCached: Boolean,
    private val model: ViewModel
) : FlowCollector<ApolloResponse<ThreadDetailQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<ThreadDetailQuery.Data>) {
        collectTags(value)
    }

    private fun collectTags(response: ApolloResponse<ThreadDetailQuery.Data>) {
        val detail = response.data?.thread?.threadDetail
        // Missing data becomes empty lists, not null, so an applied tagsData always holds both
        // lists.
        val tagsData = StringsData(
            originallySelectedStrings = detail?.tags ?: emptyList(),
            allStrings = response.data?.threadTags?.items ?: emptyList()
        )
        // Cached responses are only applied when requested
        if (response.isFromCache) {
            // With includeCached false, a cache hit is dropped and only network responses reach
            // the model.
            if (includeCached) {
                model.tagsData.value = tagsData
                model.updateThreadDetail(detail)
            }
        } else {
            // On both paths tagsData is set before updateThreadDetail runs.
            model.tagsData.value = tagsData
            model.updateThreadDetail(detail)
        }
    }
}
