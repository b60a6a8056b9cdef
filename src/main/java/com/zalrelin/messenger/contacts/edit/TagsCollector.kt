/*
 * Builds a collector that stores each response's entity tags in viewModel.allTags, and keeps the
 * previous value when data or tags are null.
 */
package com.zalrelin.messenger.contacts.edit

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.EntityTagsQuery
import kotlinx.coroutines.flow.FlowCollector

internal fun TagsCollector(viewModel: ViewModel) = FlowCollector<ApolloResponse<EntityTagsQuery.Data>> {
    it.data?.entityTags?.let {
        viewModel.allTags.value = it
    }
}
