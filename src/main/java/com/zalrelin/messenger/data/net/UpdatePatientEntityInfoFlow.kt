/*
 * Wraps the Apollo response flow of the patient entity info update mutation so failed updates
 * surface as exceptions during collection. Each response goes through a mapper that throws on
 * GraphQL errors, missing data or a payload reporting success as false. Otherwise the mapper hands
 * the unchanged response to the caller's collector.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdatePatientEntityInfoMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdatePatientEntityInfoFlow(
    private val flow: Flow<ApolloResponse<UpdatePatientEntityInfoMutation.Data>>
) : Flow<ApolloResponse<UpdatePatientEntityInfoMutation.Data>> {

    override suspend fun collect(collector: FlowCollector<ApolloResponse<UpdatePatientEntityInfoMutation.Data>>) =
        flow.collect(UpdatePatientEntityInfoResponseMapper(collector))

    // Rethrows GraphQL and mutation errors before passing the response downstream.
    class UpdatePatientEntityInfoResponseMapper(
        private val collector: FlowCollector<ApolloResponse<UpdatePatientEntityInfoMutation.Data>>
    ) : FlowCollector<ApolloResponse<UpdatePatientEntityInfoMutation.Data>> {

        suspend override fun emit(value: ApolloResponse<UpdatePatientEntityInfoMutation.Data>) {
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }

            if (value.data == null) {
                throw DetailedException()
            }

            // Comparing with false lets a null payload pass: null?.success is null, which is not
            // false, so the response is forwarded. The exception always carries code 0 with the
            // payload's message.
            if (value.data?.updatePatientEntityInfo?.success == false) {
                throw DetailedException(value.data?.updatePatientEntityInfo?.errorMessage, 0)
            }

            collector.emit(value)
        }
    }
}
