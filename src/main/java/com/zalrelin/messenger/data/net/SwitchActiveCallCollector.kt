/*
 * Validates each switch-active-call response before forwarding it, throwing on GraphQL errors, on
 * missing data, or on a result that carries an error code or message.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.SwitchActiveCallMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class SwitchActiveCallCollector(
    private val downstream: FlowCollector<ApolloResponse<SwitchActiveCallMutation.Data>>
) : FlowCollector<ApolloResponse<SwitchActiveCallMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<SwitchActiveCallMutation.Data>) {
        if (value.hasErrors()) throw GraphQlErrorsException(value.errors)
        val data = value.data ?: throw DetailedException()
        val switchActiveCall = data.switchActiveCall
        // A null switchActiveCall is forwarded unchecked, while errorCode 5 with no message throws
        // DetailedException(null, 5), keeping the server's code.
        if (switchActiveCall != null &&
            (switchActiveCall.errorCode != null || switchActiveCall.errorMessage != null)
        ) {
            throw DetailedException(
                switchActiveCall.errorMessage,
                switchActiveCall.errorCode ?: 0
            )
        }
        downstream.emit(value)
    }
}
