/*
 * Adapts the raw response flow into a flow of updateSpruceSubscription payloads. Each collect
 * builds an UpdateSpruceSubscriptionCollector around the caller's collector, and validation errors
 * surface as exceptions thrown from collect.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateSpruceSubscriptionMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateSpruceSubscriptionFlow(
    private val upstream: Flow<ApolloResponse<UpdateSpruceSubscriptionMutation.Data>>,
) : Flow<UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription?> {
    override suspend fun collect(collector: FlowCollector<UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription?>) {
        upstream.collect(UpdateSpruceSubscriptionCollector(collector = collector))
    }
}
