/*
 * Validates each Apollo response of the remove teammate mutation and forwards the whole response
 * unchanged when it passes. The upstream flow feeds a private collector that throws on GraphQL
 * errors and on missing data. It also throws on a removeTeammate result that reports an errorCode
 * or errorMessage.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.RemoveTeammateMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveTeammateFlow(private val upstream: Flow<ApolloResponse<RemoveTeammateMutation.Data>>) :
    Flow<ApolloResponse<RemoveTeammateMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<RemoveTeammateMutation.Data>>) {
        upstream.collect(RemoveTeammateCollector(collector))
    }

    private class RemoveTeammateCollector<T>(private val downstream: FlowCollector<ApolloResponse<RemoveTeammateMutation.Data>>) :
        FlowCollector<T> {
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: T) {
            val reply = value as ApolloResponse<RemoveTeammateMutation.Data>
            if (reply.hasErrors()) {
                throw GraphQlErrorsException(reply.errors)
            }

            val data = reply.data
            if (data == null) {
                throw DetailedException()
            } else {
                // If removeTeammate is null, the response is forwarded with no error check on it.
                data.removeTeammate?.let {
                    if (it.errorCode != null || it.errorMessage != null) {
                        // A message without a code throws with code 0, and a code without a
                        // message throws with a null message.
                        throw DetailedException(
                            message = it.errorMessage,
                            code = it.errorCode ?: 0,
                        )
                    }
                }
            }

            return downstream.emit(reply)
        }
    }
}
