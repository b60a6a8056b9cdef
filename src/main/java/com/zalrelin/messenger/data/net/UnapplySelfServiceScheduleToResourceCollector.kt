/*
 * Checks each upstream value as an unapply-self-service-schedule-to-resource response and passes
 * it unchanged to the wrapped collector only if it has no GraphQL errors, has data, and its
 * payload reports success. Failure is judged by the success flag rather than by error fields, and
 * the thrown code is 0.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UnapplySelfServiceScheduleToResourceMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class UnapplySelfServiceScheduleToResourceCollector<T>(
    private val collector: FlowCollector<ApolloResponse<UnapplySelfServiceScheduleToResourceMutation.Data>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val response = value as ApolloResponse<UnapplySelfServiceScheduleToResourceMutation.Data>
        if (response.hasErrors()) {
            throw GraphQlErrorsException(response.errors)
        }
        response.data ?: throw DetailedException()
        response.data?.unapplySelfServiceScheduleToResource?.run {
            if (!success) {
                throw DetailedException(errorMessage, 0)
            }
        }
        collector.emit(response)
    }
}
