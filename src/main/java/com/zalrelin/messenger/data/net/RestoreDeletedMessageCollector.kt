/*
 * Validates each restore-deleted-message response and forwards the whole response when the payload
 * reports success.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.RestoreDeletedMessageMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class RestoreDeletedMessageCollector(
    private val collector: FlowCollector<ApolloResponse<RestoreDeletedMessageMutation.Data>>
) : FlowCollector<ApolloResponse<RestoreDeletedMessageMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<RestoreDeletedMessageMutation.Data>) {
        if (value.hasErrors()) throw GraphQlErrorsException(value.errors)

        // A response without data throws a DetailedException that carries no message or code.
        val data: RestoreDeletedMessageMutation.Data =
            value.data ?: throw DetailedException()

        // A null payload skips the success check and is forwarded.
        data.restoreDeletedMessage?.run {
            // A false success flag throws with the message and code 0. A null message is passed as
            // null.
            if (!success) throw DetailedException(errorMessage, 0)
        }

        collector.emit(value)
    }
}
