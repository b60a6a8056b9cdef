/*
 * Validates each VerifyPhoneNumberForAccountCreationMutation response and, unlike the other
 * collectors here, forwards only the inner verifyPhoneNumberForAccountCreation result rather than
 * the whole response.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.VerifyPhoneNumberForAccountCreationMutation
import kotlinx.coroutines.flow.FlowCollector

class VerifyPhoneNumberForAccountCreationCollector(
    private val collector: FlowCollector<VerifyPhoneNumberForAccountCreationMutation.VerifyPhoneNumberForAccountCreation?>
) : FlowCollector<ApolloResponse<VerifyPhoneNumberForAccountCreationMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<VerifyPhoneNumberForAccountCreationMutation.Data>) {
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors)
        }

        val data = value.data ?: throw DetailedException()
        // A result with errorCode or errorMessage set throws, and the code falls back to 0 when
        // only the message is present.
        data.verifyPhoneNumberForAccountCreation?.takeIf { it.errorCode != null || it.errorMessage != null }
            ?.let {
                throw DetailedException(it.errorMessage, it.errorCode ?: 0)
            }

        // The forwarded value can be null, because a null result skips the error check above.
        collector.emit(data.verifyPhoneNumberForAccountCreation)
    }
}
