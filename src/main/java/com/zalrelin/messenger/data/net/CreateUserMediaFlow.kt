/*
 * Exposes the create-user-media response stream as a flow of payloads, checked by
 * CreateUserMediaCollector.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CreateUserMediaMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateUserMediaFlow(
    private val upstream: Flow<ApolloResponse<CreateUserMediaMutation.Data>>
) : Flow<CreateUserMediaMutation.CreateUserMedia?> {
    override suspend fun collect(
        collector: FlowCollector<CreateUserMediaMutation.CreateUserMedia?>
    ) {
        // Each call to collect wraps its own subscriber, so an exception from the checks stops the
        // upstream and reaches that subscriber.
        upstream.collect(CreateUserMediaCollector(collector))
    }
}
