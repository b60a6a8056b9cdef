/*
 * Wraps a flow of secure-message-invite responses so each collection passes every upstream
 * response through a new SendSecureMessageInviteCollector, which throws on reported failures and
 * forwards the rest.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.SendSecureMessageInviteMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SendSecureMessageInviteFlow(
    private val upstream: Flow<ApolloResponse<SendSecureMessageInviteMutation.Data>>
) : Flow<ApolloResponse<SendSecureMessageInviteMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<SendSecureMessageInviteMutation.Data>>) {
        upstream.collect(SendSecureMessageInviteCollector(collector))
    }
}
