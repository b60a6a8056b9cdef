/*
 * Validates each Apollo response of the apply-schedule mutation and, if it passes, re-emits the
 * whole response typed to the mutation's data. It throws on GraphQL errors, on absent data, or
 * when the payload reports failure.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ApplySelfServiceScheduleToResourceMutation
import kotlinx.coroutines.flow.FlowCollector

class ApplySelfServiceScheduleToResourceCollector(
    private val collector: FlowCollector<ApolloResponse<ApplySelfServiceScheduleToResourceMutation.Data>>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val response = value as ApolloResponse<*>
        if (response.hasErrors()) {
            throw GraphQlErrorsException(response.errors)
        }

        response.data ?: throw DetailedException()

        (response.data as ApplySelfServiceScheduleToResourceMutation.Data?)
            ?.applySelfServiceScheduleToResource?.run {
                // Failure is read only from success, and errorMessage is carried along with code
                // 0. A null payload skips this check.
                if (!success) {
                    throw DetailedException(errorMessage, 0)
                }
            }

        collector.emit(response as ApolloResponse<ApplySelfServiceScheduleToResourceMutation.Data>)
    }
}
