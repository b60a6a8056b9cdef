/*
 * Validates update-practice-preferences mutation responses and forwards each accepted response
 * unchanged. The wrapping collector rejects GraphQL errors, then absent data, then an unsuccessful
 * payload, each by throwing. A throw propagates out of collect and stops the upstream.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdatePracticePreferencesMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdatePracticePreferencesFlow(
    private val upstream: Flow<ApolloResponse<UpdatePracticePreferencesMutation.Data>>,
) : Flow<ApolloResponse<UpdatePracticePreferencesMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<UpdatePracticePreferencesMutation.Data>>) {
        upstream.collect(UpdatePracticePreferencesResponseCollector(collector))
    }

    class UpdatePracticePreferencesResponseCollector(private val collector: FlowCollector<ApolloResponse<UpdatePracticePreferencesMutation.Data>>) :
        FlowCollector<ApolloResponse<UpdatePracticePreferencesMutation.Data>> {
        override suspend fun emit(value: ApolloResponse<UpdatePracticePreferencesMutation.Data>) {
            if (value.hasErrors()) {
                // Errors take priority over any partial data in the same response.
                throw GraphQlErrorsException(value.errors!!)
            }
            val mutationData = value.data ?: throw DetailedException()


            val updatePracticePreferences = mutationData?.updatePracticePreferences
            // Only the success flag decides failure, and the code is always 0, so callers can tell
            // these failures apart only by message. A null payload passes through.
            if (updatePracticePreferences != null && !updatePracticePreferences.success) {
                throw DetailedException(message = updatePracticePreferences.errorMessage, code = 0)
            }

            collector.emit(value)
        }
    }

}
