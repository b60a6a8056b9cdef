/*
 * Collects ApolloResponse values for ApplySelfServiceScheduleToResourceMutation and writes each
 * response's data into the AtomicReference the caller passes in; emit just forwards to
 * storeResponse. Each emission overwrites the previous one, so after collection the reference
 * holds the last response's data, or null if that response had none.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ApplySelfServiceScheduleToResourceMutation
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

internal class ApplySelfServiceScheduleCollector(
    private val result: AtomicReference<ApplySelfServiceScheduleToResourceMutation.Data?>
) : FlowCollector<ApolloResponse<ApplySelfServiceScheduleToResourceMutation.Data>> {
    suspend fun storeResponse(response: ApolloResponse<ApplySelfServiceScheduleToResourceMutation.Data>) {
        result.set(response.data)
    }
    override suspend fun emit(response: ApolloResponse<ApplySelfServiceScheduleToResourceMutation.Data>) = storeResponse(response)
}
