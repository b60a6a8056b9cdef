/*
 * Wraps a raw cancel-subscription response flow so that every collect call sends its items through
 * a new CancelSpruceSubscriptionCollector. Validation failures therefore surface as exceptions
 * thrown from collect.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CancelSpruceSubscriptionMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CancelSpruceSubscriptionFlow (
    private val upstream: Flow<ApolloResponse<CancelSpruceSubscriptionMutation.Data>>,
) : Flow<ApolloResponse<CancelSpruceSubscriptionMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<CancelSpruceSubscriptionMutation.Data>>) {
        upstream.collect(CancelSpruceSubscriptionCollector(collector))
    }
}
