/*
 * Narrows a flow of account-creation phone verification responses to a flow of the
 * verifyPhoneNumberForAccountCreation payload. Handling of each response is left to
 * VerifyPhoneNumberForAccountCreationCollector.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.VerifyPhoneNumberForAccountCreationMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that passes the responses of [VerifyPhoneNumberForAccountCreationMutation] through
 * [VerifyPhoneNumberForAccountCreationCollector].
 */
class VerifyPhoneNumberForAccountCreationFlow(
    private val upstream: Flow<ApolloResponse<VerifyPhoneNumberForAccountCreationMutation.Data>>
) : Flow<VerifyPhoneNumberForAccountCreationMutation.VerifyPhoneNumberForAccountCreation?> {
    /**
     * Each call wraps the downstream collector in a new collector instance. The function has an
     * expression body, so it simply returns the result of upstream.collect.
     */
    override suspend fun collect(
        collector: FlowCollector<VerifyPhoneNumberForAccountCreationMutation.VerifyPhoneNumberForAccountCreation?>
    ) = upstream.collect(VerifyPhoneNumberForAccountCreationCollector(collector))
}
