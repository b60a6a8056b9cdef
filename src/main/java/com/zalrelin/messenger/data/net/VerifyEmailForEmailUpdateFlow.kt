/*
 * Checks each email-verification mutation response and passes it downstream unchanged when
 * verification succeeded. Collecting this flow wraps the caller's collector, so every response is
 * checked as upstream produces it and a throw stops collection. Unlike error-code payloads,
 * failure here is signalled by the success flag; GraphQL errors and null data are checked first.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.VerifyEmailForEmailUpdateMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VerifyEmailForEmailUpdateFlow(
    private val upstream: Flow<ApolloResponse<VerifyEmailForEmailUpdateMutation.Data>>,
) : Flow<ApolloResponse<VerifyEmailForEmailUpdateMutation.Data>> {

    override suspend fun collect(collector: FlowCollector<ApolloResponse<VerifyEmailForEmailUpdateMutation.Data>>) {
        upstream.collect(VerifyEmailForEmailUpdateCollector(collector))
    }

    private class VerifyEmailForEmailUpdateCollector(
        private val downstream: FlowCollector<ApolloResponse<VerifyEmailForEmailUpdateMutation.Data>>,
    ) : FlowCollector<ApolloResponse<VerifyEmailForEmailUpdateMutation.Data>> {
        override suspend fun emit(value: ApolloResponse<VerifyEmailForEmailUpdateMutation.Data>) {
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }
            val data = value.data ?: throw DetailedException()
            // A null result is not treated as a failure, so only an explicit success of false
            // throws.
            data.verifyEmailForEmailUpdate
                ?.let { result ->
                    if (!result.success) {
                        // The code is fixed at 0 because this payload is checked only through
                        // success and errorMessage.
                        throw DetailedException(
                            message = result.errorMessage,
                            code = 0,
                        )
                    }
                }
            downstream.emit(value)
        }
    }
}
