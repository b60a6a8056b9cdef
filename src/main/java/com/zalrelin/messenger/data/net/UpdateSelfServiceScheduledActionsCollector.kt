/*
 * Validates each Apollo response of the update-scheduled-actions mutation and re-emits the full
 * response typed to its data.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateSelfServiceScheduledActionsMutation
import kotlinx.coroutines.flow.FlowCollector

class UpdateSelfServiceScheduledActionsCollector(
    private val collector: FlowCollector<ApolloResponse<UpdateSelfServiceScheduledActionsMutation.Data>>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that is not an ApolloResponse fails here with ClassCastException rather than
        // being skipped.
        val response = value as ApolloResponse<*>
        if (response.hasErrors()) {
            throw GraphQlErrorsException(response.errors)
        }

        response.data ?: throw DetailedException()

        (response.data as UpdateSelfServiceScheduledActionsMutation.Data?)
            ?.updateSelfServiceScheduledActions?.run {
                // Failure is signalled by success alone, and errorMessage is passed through with
                // code 0. A null payload bypasses the check.
                if (!success) {
                    throw DetailedException(errorMessage, 0)
                }
            }

        collector.emit(response as ApolloResponse<UpdateSelfServiceScheduledActionsMutation.Data>)
    }
}
