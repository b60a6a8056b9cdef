/*
 * Wraps an untyped upstream flow so that collecting it yields typed update-scheduled-actions
 * responses. Validation happens in UpdateSelfServiceScheduledActionsCollector, and its exceptions
 * propagate out of collect to the caller.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateSelfServiceScheduledActionsMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateSelfServiceScheduledActionsFlow(
    private val upstream: Flow<*>,
) : Flow<ApolloResponse<UpdateSelfServiceScheduledActionsMutation.Data>> {

    override suspend fun collect(collector: FlowCollector<ApolloResponse<UpdateSelfServiceScheduledActionsMutation.Data>>) {
        upstream.collect(UpdateSelfServiceScheduledActionsCollector(collector))
    }
}
