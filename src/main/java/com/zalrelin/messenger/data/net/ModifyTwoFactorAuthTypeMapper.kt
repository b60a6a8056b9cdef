/*
 * Checks each two-factor-auth-type response and passes the unchanged ApolloResponse to the wrapped
 * collector. GraphQL errors throw GraphQlErrorsException and a null data block throws a bare
 * DetailedException. A modifyTwoFactorAuthType payload reporting failure throws DetailedException
 * with its error message.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifyTwoFactorAuthTypeMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

/**
 *  Failure is signalled by the success flag rather than an error code, so the thrown code is always 0.
 */
class ModifyTwoFactorAuthTypeMapper(
    private val collector: FlowCollector<ApolloResponse<ModifyTwoFactorAuthTypeMutation.Data>>,
) : FlowCollector<ApolloResponse<ModifyTwoFactorAuthTypeMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<ModifyTwoFactorAuthTypeMutation.Data>) {
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors)
        }
        when (value.data) {
            null -> throw DetailedException()
            else -> {
                when (val data = value.data!!.modifyTwoFactorAuthType) {
                    // A null payload skips the success check entirely, so the response is
                    // forwarded with no check on the outcome.
                    null -> Unit
                    else -> {
                        // Only the flag decides failure. A false flag throws even when
                        // errorMessage is null, and a true flag forwards the response whatever
                        // errorMessage holds.
                        if (!data.success) {
                            throw DetailedException(
                                message = data.errorMessage,
                                code = 0,
                            )
                        }
                    }
                }
            }
        }
        collector.emit(value)
    }
}
