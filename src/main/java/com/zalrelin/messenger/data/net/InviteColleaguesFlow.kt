/*
 * Validates each Apollo response of the invite colleagues mutation and forwards the whole response
 * unchanged. A private collector, fed by the upstream flow, throws on GraphQL errors or missing
 * data. It also throws on an inviteColleagues result whose success flag is false.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.InviteColleaguesMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InviteColleaguesFlow(private val upstream: Flow<ApolloResponse<InviteColleaguesMutation.Data>>) :
    Flow<ApolloResponse<InviteColleaguesMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<InviteColleaguesMutation.Data>>) {
        upstream.collect(InviteColleaguesCollector(collector))
    }

    private class InviteColleaguesCollector<T>(private val downstream: FlowCollector<ApolloResponse<InviteColleaguesMutation.Data>>) :
        FlowCollector<T> {
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: T) {
            val reply = value as ApolloResponse<InviteColleaguesMutation.Data>
            if (reply.hasErrors()) {
                throw GraphQlErrorsException(reply.errors)
            }

            val data = reply.data
            if (data == null) {
                throw DetailedException()
            } else {
                // A null inviteColleagues result passes through without a check.
                data.inviteColleagues?.let {
                    if (!it.success) {
                        // The exception always carries code 0, plus the display details from
                        // errorMessageDetails when they are present.
                        throw DetailedException(message = it.errorMessage, code = 0, displayDetails = it.errorMessageDetails?.displayDetails)
                    }
                }
            }

            return downstream.emit(reply)
        }
    }
}
