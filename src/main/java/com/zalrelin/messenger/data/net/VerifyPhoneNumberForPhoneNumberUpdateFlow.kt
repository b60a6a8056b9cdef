/*
 * Wraps a flow of phone-number-update verification responses so each collector receives them
 * through VerifyPhoneNumberForPhoneNumberUpdateCollector. Elements stay full responses, and failed
 * ones become exceptions thrown from collect.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.VerifyPhoneNumberForPhoneNumberUpdateMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that checks the responses of [VerifyPhoneNumberForPhoneNumberUpdateMutation]
 * for errors.
 */
class VerifyPhoneNumberForPhoneNumberUpdateFlow(
    private val upstream: Flow<ApolloResponse<VerifyPhoneNumberForPhoneNumberUpdateMutation.Data>>
) : Flow<ApolloResponse<VerifyPhoneNumberForPhoneNumberUpdateMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<VerifyPhoneNumberForPhoneNumberUpdateMutation.Data>>) {
        // A new collector is built on every call, so collecting this flow twice runs the checks
        // separately on each upstream collection.
        upstream.collect(VerifyPhoneNumberForPhoneNumberUpdateCollector(collector))
    }
}
