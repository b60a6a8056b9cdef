/*
 * Checks each DeleteUserGroupMutation response for GraphQL errors, then missing data, then a
 * reported failure, throws on the first one found, and forwards only passing responses unchanged.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteUserGroupMutation
import kotlinx.coroutines.flow.FlowCollector

class DeleteUserGroupResponseCollector(
    private val collector: FlowCollector<ApolloResponse<DeleteUserGroupMutation.Data>>
) : FlowCollector<ApolloResponse<DeleteUserGroupMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<DeleteUserGroupMutation.Data>) {
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors)
        }

        val data = value.data ?: throw DetailedException()
        // A null deleteUserGroup result passes through; only a result with success false throws,
        // with its errorMessage and code 0.
        data.deleteUserGroup?.takeIf { !it.success }?.let {
            throw DetailedException(it.errorMessage, 0)
        }

        collector.emit(value)
    }
}
