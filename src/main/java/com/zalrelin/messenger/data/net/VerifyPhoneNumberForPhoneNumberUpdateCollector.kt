/*
 * Checks phone-number-update verification responses and forwards each one unchanged once it
 * passes. GraphQL errors and missing data throw first, then a payload whose success flag is false
 * throws with its message and code 0.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.VerifyPhoneNumberForPhoneNumberUpdateMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] of [ApolloResponse] to unwrap graphQL errors and user facing error.
 */
class VerifyPhoneNumberForPhoneNumberUpdateCollector(
    private val collector: FlowCollector<ApolloResponse<VerifyPhoneNumberForPhoneNumberUpdateMutation.Data>>
) : FlowCollector<ApolloResponse<VerifyPhoneNumberForPhoneNumberUpdateMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<VerifyPhoneNumberForPhoneNumberUpdateMutation.Data>) {
        if (value.hasErrors()) throw GraphQlErrorsException(value.errors)
        val data = value.data ?: throw DetailedException()
        // A null payload skips the success check, and the response is still forwarded.
        data.verifyPhoneNumberForPhoneNumberUpdate?.let {
            if (!it.success) {
                throw DetailedException(it.errorMessage, 0)
            }
        }
        // The whole response is forwarded, so downstream code reads the payload itself.
        collector.emit(value)
    }
}
