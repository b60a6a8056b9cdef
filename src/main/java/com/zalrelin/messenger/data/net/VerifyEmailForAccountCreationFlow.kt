/*
 * Makes upstream account-creation email-verification responses pass through
 * VerifyEmailForAccountCreationMapper on every collection. Downstream collectors receive the same
 * ApolloResponse only after it passes the checks.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.VerifyEmailForAccountCreationMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VerifyEmailForAccountCreationFlow(
    private val upstream: Flow<ApolloResponse<VerifyEmailForAccountCreationMutation.Data>>,
) : Flow<ApolloResponse<VerifyEmailForAccountCreationMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<VerifyEmailForAccountCreationMutation.Data>>) {
        upstream.collect(VerifyEmailForAccountCreationMapper(collector))
    }
}
