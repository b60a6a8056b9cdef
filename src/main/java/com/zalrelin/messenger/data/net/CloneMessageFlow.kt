/*
 * Re-emits only the cloneMessage payload of each clone-message mutation response and turns any
 * reported failure into an exception. Collecting this flow collects the upstream through a private
 * collector, so every response is checked as it arrives and a throw ends the whole collection.
 * Checks run in a fixed order: GraphQL errors, then missing data, then error fields on the
 * payload.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CloneMessageMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CloneMessageFlow(
    private val upstream: Flow<ApolloResponse<CloneMessageMutation.Data>>,
) : Flow<CloneMessageMutation.CloneMessage?> {

    override suspend fun collect(collector: FlowCollector<CloneMessageMutation.CloneMessage?>) {
        upstream.collect(CloneMessageCollector(collector))
    }

    private class CloneMessageCollector(
        private val downstream: FlowCollector<CloneMessageMutation.CloneMessage?>,
    ) : FlowCollector<ApolloResponse<CloneMessageMutation.Data>> {
        override suspend fun emit(value: ApolloResponse<CloneMessageMutation.Data>) {
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }
            // A response with no GraphQL errors but null data still fails here, so downstream
            // never receives a response without data.
            val data = value.data ?: throw DetailedException()
            data.cloneMessage?.let { cloneMessage ->
                if (cloneMessage.errorCode != null || cloneMessage.errorMessage != null) {
                    // Either error field alone is enough to fail; for example, errorMessage set
                    // with errorCode null throws with code 0.
                    throw DetailedException(
                        message = cloneMessage.errorMessage,
                        code = cloneMessage.errorCode ?: 0,
                    )
                }
            }
            // A null cloneMessage passes the checks above and is emitted as null rather than
            // treated as an error.
            downstream.emit(value.data?.cloneMessage)
        }
    }
}
