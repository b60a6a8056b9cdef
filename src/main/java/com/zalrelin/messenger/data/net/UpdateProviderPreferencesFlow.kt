/*
 * Validates each Apollo response of the update provider preferences mutation and forwards the
 * whole response unchanged. collect wraps the downstream collector in a private collector, which
 * throws on GraphQL errors and on missing data. It also throws on an updateProviderPreferences
 * result whose success flag is false.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateProviderPreferencesMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateProviderPreferencesFlow(private val upstream: Flow<ApolloResponse<UpdateProviderPreferencesMutation.Data>>) :
    Flow<ApolloResponse<UpdateProviderPreferencesMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<UpdateProviderPreferencesMutation.Data>>) {
        upstream.collect(UpdateProviderPreferencesCollector(collector))
    }

    private class UpdateProviderPreferencesCollector<T>(private val downstream: FlowCollector<ApolloResponse<UpdateProviderPreferencesMutation.Data>>) :
        FlowCollector<T> {
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: T) {
            val reply = value as ApolloResponse<UpdateProviderPreferencesMutation.Data>
            if (reply.hasErrors()) {
                throw GraphQlErrorsException(reply.errors)
            }

            val data = reply.data
            if (data == null) {
                throw DetailedException()
            } else {
                // A null result skips the success check, so the response is forwarded.
                data.updateProviderPreferences?.let {
                    if (!it.success) {
                        // Unlike the invite colleagues flow, this passes no display details, and
                        // the code is always 0.
                        throw DetailedException(message = it.errorMessage, code = 0)
                    }
                }
            }

            return downstream.emit(reply)
        }
    }
}
