/*
 * Checks patient-preference update responses before they reach the caller. collect wraps the
 * caller's collector in UpdatePatientPreferencesMapper and lets upstream drive it. The mapper
 * forwards a response unchanged only after it passes the GraphQL error, data and success checks;
 * otherwise it throws and collection stops.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdatePatientPreferencesMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdatePatientPreferencesFlow(
    private val upstream: Flow<ApolloResponse<UpdatePatientPreferencesMutation.Data>>,
) : Flow<ApolloResponse<UpdatePatientPreferencesMutation.Data>> {
    override suspend fun collect(
        collector: FlowCollector<ApolloResponse<UpdatePatientPreferencesMutation.Data>>,
    ) {
        upstream.collect(UpdatePatientPreferencesMapper(collector))
    }

    class UpdatePatientPreferencesMapper(
        private val collector: FlowCollector<ApolloResponse<UpdatePatientPreferencesMutation.Data>>,
    ) : FlowCollector<ApolloResponse<UpdatePatientPreferencesMutation.Data>> {

        override suspend fun emit(value: ApolloResponse<UpdatePatientPreferencesMutation.Data>) {
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }
            
            // Absent data with no GraphQL errors still fails, with a DetailedException built from
            // no arguments.
            val data = value.data ?: throw DetailedException()
            // Only the success flag decides failure, and the code is fixed at 0. A null payload
            // passes through.
            data.updatePatientPreferences?.let { updatePatientPreferences ->
                if (!updatePatientPreferences.success) {
                    throw DetailedException(updatePatientPreferences.errorMessage, 0)
                }
            }
            
            collector.emit(value)
        }
    }
}
