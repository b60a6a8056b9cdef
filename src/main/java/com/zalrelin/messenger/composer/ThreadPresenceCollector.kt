/*
 * Turns each thread presence response into the text held in the view model's textState.
 */
package com.zalrelin.messenger.composer

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ThreadPresenceQuery
import kotlinx.coroutines.flow.FlowCollector

internal class ThreadPresenceCollector(private val viewModel: ComposerViewModel) :
    FlowCollector<ApolloResponse<ThreadPresenceQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<ThreadPresenceQuery.Data>) {
        val presence = value.data?.thread?.presence
        // Missing data, thread, presence or description clears the text.
        viewModel.textState.value = presence?.presenceDescription ?: ""
    }
}
