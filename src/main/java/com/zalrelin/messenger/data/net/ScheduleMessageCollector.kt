/*
 * Validates each Apollo response of the schedule-message mutation and re-emits it typed. It throws
 * on GraphQL errors, missing data or a payload error.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ScheduleMessageMutation
import kotlinx.coroutines.flow.FlowCollector

class ScheduleMessageCollector(
    private val collector: FlowCollector<ApolloResponse<ScheduleMessageMutation.Data>>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val response = value as ApolloResponse<*>
        if (response.hasErrors()) {
            throw GraphQlErrorsException(response.errors)
        }

        response.data ?: throw DetailedException()

        (response.data as ScheduleMessageMutation.Data?)?.scheduleMessage?.run {
            // Either field being set counts as failure, and a missing code becomes 0. So
            // errorMessage alone yields DetailedException(errorMessage, 0).
            if (errorCode != null || errorMessage != null) {
                throw DetailedException(errorMessage, errorCode ?: 0)
            }
        }

        collector.emit(response as ApolloResponse<ScheduleMessageMutation.Data>)
    }
}
