/*
 * Validates each UpdateCallHoldStatusMutation response and forwards it unchanged unless it has
 * GraphQL errors, has no data, or reports an error inside its updateCallHoldStatus result.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateCallHoldStatusMutation
import kotlinx.coroutines.flow.FlowCollector

class UpdateCallHoldStatusResponseCollector(
    private val collector: FlowCollector<ApolloResponse<UpdateCallHoldStatusMutation.Data>>
) : FlowCollector<ApolloResponse<UpdateCallHoldStatusMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UpdateCallHoldStatusMutation.Data>) {
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors)
        }

        val data = value.data ?: throw DetailedException()
        // Failure here is signalled by errorCode or errorMessage being set, not by a success flag;
        // for example, a message with a null code throws with code 0.
        data.updateCallHoldStatus?.takeIf { it.errorCode != null || it.errorMessage != null }
            ?.let {
                throw DetailedException(it.errorMessage, it.errorCode ?: 0)
            }

        collector.emit(value)
    }
}
