/*
 * Wraps a flow of VerifyPasswordMutation responses so that each response is validated by
 * VerifyPasswordResponseCollector before it reaches the caller's collector.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.VerifyPasswordMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VerifyPasswordFlow(private val flow: Flow<ApolloResponse<VerifyPasswordMutation.Data>>) :
    Flow<ApolloResponse<VerifyPasswordMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<VerifyPasswordMutation.Data>>) {
        // Exceptions from the validating collector propagate out of this call.
        flow.collect(VerifyPasswordResponseCollector(collector))
    }
}
