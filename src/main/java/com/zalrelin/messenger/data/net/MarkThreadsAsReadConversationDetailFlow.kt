/*
 * Exposes mark-threads-as-read responses as a flow that is checked by MarkThreadsAsReadCollector
 * on every collection and forwards responses unchanged.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.MarkThreadsAsReadConversationDetailMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MarkThreadsAsReadConversationDetailFlow(
    private val upstream: Flow<ApolloResponse<MarkThreadsAsReadConversationDetailMutation.Data>>
) : Flow<ApolloResponse<MarkThreadsAsReadConversationDetailMutation.Data>> {
    override suspend fun collect(
        collector: FlowCollector<ApolloResponse<MarkThreadsAsReadConversationDetailMutation.Data>>
    ) {
        // Any exception the collector throws cancels the upstream collection and propagates to the
        // caller of collect.
        upstream.collect(MarkThreadsAsReadCollector(collector))
    }
}
