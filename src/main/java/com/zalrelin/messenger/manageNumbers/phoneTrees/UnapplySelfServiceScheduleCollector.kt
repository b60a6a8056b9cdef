/*
 * Collects ApolloResponse values for UnapplySelfServiceScheduleToResourceMutation; emit forwards
 * to storeResponse, which writes the response's data into the caller's AtomicReference. Later
 * emissions replace earlier ones, so after collection the reference holds the last response's
 * data, or null if that response carried none.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UnapplySelfServiceScheduleToResourceMutation
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

internal class UnapplySelfServiceScheduleCollector(
    private val result: AtomicReference<UnapplySelfServiceScheduleToResourceMutation.Data?>
) : FlowCollector<ApolloResponse<UnapplySelfServiceScheduleToResourceMutation.Data>> {
    suspend fun storeResponse(response: ApolloResponse<UnapplySelfServiceScheduleToResourceMutation.Data>) {
        result.set(response.data)
    }
    override suspend fun emit(response: ApolloResponse<UnapplySelfServiceScheduleToResourceMutation.Data>) = storeResponse(response)
}
