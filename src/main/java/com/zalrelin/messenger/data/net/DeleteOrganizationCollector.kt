/*
 * Checks each delete-organization response before passing it on: GraphQL errors, absent data or an
 * unsuccessful result throw, and any other response is forwarded unchanged.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteOrganizationMutation
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteOrganizationCollector(
        private val collector: FlowCollector<ApolloResponse<DeleteOrganizationMutation.Data>>
) : FlowCollector<ApolloResponse<DeleteOrganizationMutation.Data>> {

    override suspend fun emit(value: ApolloResponse<DeleteOrganizationMutation.Data>) {
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors)
        }

        val data = value.data
                ?: throw DetailedException()

        // A null deleteOrganization skips the success check, so the response still reaches the
        // collector; on failure the code is fixed at 0.
        data.deleteOrganization?.let {
            if (!it.success) {
                throw DetailedException(message = it.errorMessage, code = 0)
            }
        }

        collector.emit(value)
    }

}
