/*
 * Checks each account-creation email-verification response and forwards the unchanged
 * ApolloResponse when it passes. GraphQL errors throw first, then missing data, then any error
 * code or message on the verifyEmailForAccountCreation payload. Any of these throws, which ends
 * collection.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.VerifyEmailForAccountCreationMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class VerifyEmailForAccountCreationMapper(
    private val collector: FlowCollector<ApolloResponse<VerifyEmailForAccountCreationMutation.Data>>,
) : FlowCollector<ApolloResponse<VerifyEmailForAccountCreationMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<VerifyEmailForAccountCreationMutation.Data>) {
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors)
        }
        when (value.data) {
            // A response with neither errors nor data is still a failure, and it throws
            // DetailedException with default arguments.
            null -> throw DetailedException()
            else -> {
                when (val data = value.data!!.verifyEmailForAccountCreation) {
                    // A null payload is let through unchecked, so the response is forwarded.
                    null -> Unit
                    else -> {
                        // A code with no message, or a message with no code, both throw. A missing
                        // code is reported as 0.
                        if (data.errorCode != null || data.errorMessage != null) {
                            throw DetailedException(
                                message = data.errorMessage,
                                code = data.errorCode ?: 0,
                            )
                        }
                    }
                }
            }
        }
        collector.emit(value)
    }
}
