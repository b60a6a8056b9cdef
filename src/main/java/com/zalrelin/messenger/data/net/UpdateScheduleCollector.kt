/*
 * Validates each update-schedule response and emits the Schedule fragment taken from its payload.
 * An error code or an error message throws instead of emitting.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateScheduleMutation
import com.zalrelin.messenger.domain.apollo.fragment.Schedule
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class UpdateScheduleCollector(
    private val collector: FlowCollector<Schedule?>
) : FlowCollector<ApolloResponse<UpdateScheduleMutation.Data>> {

    override suspend fun emit(value: ApolloResponse<UpdateScheduleMutation.Data>) {
        if (value.hasErrors()) throw GraphQlErrorsException(value.errors)
        // A response without data throws a DetailedException that carries no message or code.
        val data: UpdateScheduleMutation.Data = value.data ?: throw DetailedException()
        data.updateSchedule?.run {
            // The code is checked first and is thrown with the message.
            errorCode?.let {
                throw DetailedException(errorMessage, it)
            }
            // This branch runs only when there is no code, so a message alone throws with code 0.
            errorMessage?.let {
                throw DetailedException(errorMessage, 0)
            }
        }
        // This unwraps the payload, then its schedule wrapper, then the fragment. A null at any
        // step emits null.
        collector.emit(data.updateSchedule?.schedule?.schedule)
    }
}
