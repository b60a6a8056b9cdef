/*
 * Collects ApolloResponse values for UpdateSelfServiceScheduledActionsMutation and stores each
 * response's data in the AtomicReference supplied by the caller; emit delegates to storeResponse.
 * Each emission overwrites the last, so the caller reads the final response's data, or null if it
 * had none.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateSelfServiceScheduledActionsMutation
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateSelfServiceScheduledActionsCollector(
    private val result: AtomicReference<UpdateSelfServiceScheduledActionsMutation.Data?>
) : FlowCollector<ApolloResponse<UpdateSelfServiceScheduledActionsMutation.Data>> {
    suspend fun storeResponse(response: ApolloResponse<UpdateSelfServiceScheduledActionsMutation.Data>) {
        result.set(response.data)
    }
    override suspend fun emit(response: ApolloResponse<UpdateSelfServiceScheduledActionsMutation.Data>) = storeResponse(response)
}
