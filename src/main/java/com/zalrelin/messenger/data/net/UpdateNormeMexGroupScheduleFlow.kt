/*
 * Maps each group-schedule update mutation response to the Schedule fragment it carries, throwing
 * when the response reports any failure. The caller's collector is wrapped in a private collector,
 * so checks run inside upstream collection and a throw ends it. Checks run in order: GraphQL
 * errors, null data, then the payload's error fields.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateNormeMexGroupScheduleMutation
import com.zalrelin.messenger.domain.apollo.fragment.Schedule
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateNormeMexGroupScheduleFlow(
    private val upstream: Flow<ApolloResponse<UpdateNormeMexGroupScheduleMutation.Data>>,
) : Flow<Schedule?> {

    override suspend fun collect(collector: FlowCollector<Schedule?>) {
        upstream.collect(UpdateNormeMexGroupScheduleCollector(collector))
    }

    private class UpdateNormeMexGroupScheduleCollector(
        private val downstream: FlowCollector<Schedule?>,
    ) : FlowCollector<ApolloResponse<UpdateNormeMexGroupScheduleMutation.Data>> {
        override suspend fun emit(value: ApolloResponse<UpdateNormeMexGroupScheduleMutation.Data>) {
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }

            val data = value.data ?: throw DetailedException()

            // A null payload skips the error check and leads to a null emission below.
            data.updateNormeMexGroupSchedule?.let { result ->
                if (result.errorCode != null || result.errorMessage != null) {
                    throw DetailedException(
                        message = result.errorMessage,
                        code = result.errorCode ?: 0
                    )
                }
            }

            // Any null link in this chain, such as a null payload or a null schedule, emits null
            // instead of throwing.
            downstream.emit(value.data?.updateNormeMexGroupSchedule?.schedule?.schedule)
        }
    }
}
