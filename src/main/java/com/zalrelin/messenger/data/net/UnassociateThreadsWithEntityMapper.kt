/*
 * Checks each unassociate-threads response and forwards the same ApolloResponse when it passes.
 * GraphQL errors, a missing data block, or an unassociateThreadsWithEntity payload with an error
 * code or message each throw, so the collector never sees that response.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UnassociateThreadsWithEntityMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class UnassociateThreadsWithEntityMapper(
    private val collector: FlowCollector<ApolloResponse<UnassociateThreadsWithEntityMutation.Data>>,
) : FlowCollector<ApolloResponse<UnassociateThreadsWithEntityMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UnassociateThreadsWithEntityMutation.Data>) {
        // This runs before the data check, so a response with both errors and data still throws
        // GraphQlErrorsException.
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors)
        }
        when (value.data) {
            null -> throw DetailedException()
            else -> {
                when (val data = value.data!!.unassociateThreadsWithEntity) {
                    // A null payload passes without checks and the response is forwarded.
                    null -> Unit
                    else -> {
                        // Either field is enough to fail. With errorCode 7 and no message, the
                        // exception carries code 7 and a null message.
                        if (data.errorCode != null || data.errorMessage != null) {
                            throw DetailedException(
                                message = data.errorMessage,
                                code = data.errorCode ?: 0,
                            )
                        }
                    }
                }
            }
        }
        // Emits the response itself rather than the payload, so callers read the result from data
        // again.
        collector.emit(value)
    }
}
