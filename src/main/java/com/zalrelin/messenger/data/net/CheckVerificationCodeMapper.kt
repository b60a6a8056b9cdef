/*
 * Checks each verification-code response and forwards only its checkVerificationCode payload, not
 * the whole ApolloResponse. GraphQL errors, a missing data block, or a payload that carries an
 * error field each throw instead of emitting, which ends collection.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CheckVerificationCodeMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class CheckVerificationCodeMapper(
    private val collector: FlowCollector<CheckVerificationCodeMutation.CheckVerificationCode?>
) : FlowCollector<ApolloResponse<CheckVerificationCodeMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<CheckVerificationCodeMutation.Data>) {
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors)
        }
        when (value.data) {
            null -> throw DetailedException()
            else -> {
                value.data?.checkVerificationCode?.let {
                    // Either field alone is enough to fail, so a message with a null code throws
                    // with code 0.
                    if (it.errorCode != null || it.errorMessage != null) {
                        throw DetailedException(
                            message = it.errorMessage,
                            code = it.errorCode ?: 0
                        )
                    }
                }
            }
        }
        // Can emit null when data is present but the payload field is null, which matches the
        // nullable element type.
        collector.emit(value.data?.checkVerificationCode)
    }
}
