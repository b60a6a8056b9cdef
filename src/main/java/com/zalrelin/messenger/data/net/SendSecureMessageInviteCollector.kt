/*
 * Checks each secure-message-invite response, throwing on GraphQL errors, on missing data, or on a
 * reported error code or message, and emitting the rest.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.SendSecureMessageInviteMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

// Passes a response on only when it has data and the mutation reported no error code or message.
class SendSecureMessageInviteCollector(
    private val downstream: FlowCollector<ApolloResponse<SendSecureMessageInviteMutation.Data>>
) : FlowCollector<ApolloResponse<SendSecureMessageInviteMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<SendSecureMessageInviteMutation.Data>) {
        when {
            value.hasErrors() -> throw GraphQlErrorsException(value.errors)
            value.data == null -> throw DetailedException()
            // This branch runs only after the null-data branch, so data is non-null at each !!; a
            // null payload matches neither condition and is emitted.
            value.data!!.sendSecureMessageInvite?.errorCode != null || value.data!!.sendSecureMessageInvite?.errorMessage != null -> {
                // Display details go along with the exception when present, and a message with no
                // code gets code 0.
                throw DetailedException(
                    value.data!!.sendSecureMessageInvite?.errorMessage,
                    value.data!!.sendSecureMessageInvite?.errorCode ?: 0,
                    value.data!!.sendSecureMessageInvite?.errorMessageDetails?.displayDetails
                )
            }
        }

        downstream.emit(value)
    }
}
