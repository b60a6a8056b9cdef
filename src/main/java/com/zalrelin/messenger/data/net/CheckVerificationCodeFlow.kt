/*
 * Adapts a flow of Apollo responses for the verification-code mutation into a flow of just its
 * result object, sending each response through CheckVerificationCodeMapper.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CheckVerificationCodeMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckVerificationCodeFlow(
    private val upstream: Flow<ApolloResponse<CheckVerificationCodeMutation.Data>>
) : Flow<CheckVerificationCodeMutation.CheckVerificationCode?> {

    override suspend fun collect(
        collector: FlowCollector<CheckVerificationCodeMutation.CheckVerificationCode?>
    ) {
        // Nothing is checked until a collector starts, and each upstream emission is checked as it
        // arrives.
        upstream.collect(CheckVerificationCodeMapper(collector))
    }
}
