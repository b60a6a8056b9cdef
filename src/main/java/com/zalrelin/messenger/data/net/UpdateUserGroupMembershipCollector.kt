/*
 * Guards the user-group-membership update result as it is collected. Each response is checked for
 * GraphQL errors, then for absent data, then for a returned result whose success flag is false.
 * The first failed check throws from emit and ends the collection.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateUserGroupMembershipMutation
import kotlinx.coroutines.flow.FlowCollector

// Fails on GraphQL errors, missing data or an unsuccessful mutation, otherwise forwards the response.
class UpdateUserGroupMembershipCollector (
    private val downstream: FlowCollector<ApolloResponse<UpdateUserGroupMembershipMutation.Data>>,
) : FlowCollector<ApolloResponse<UpdateUserGroupMembershipMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UpdateUserGroupMembershipMutation.Data>) {
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors)
        }

        // A null updateUserGroupMembership field passes through and is forwarded. A present result
        // with success false throws its errorMessage with code 0.
        value.data?.let { data ->
            data.updateUserGroupMembership?.takeUnless { it.success }?.let { response ->
                throw DetailedException(response.errorMessage, 0)
            }

            downstream.emit(value)
        } ?: throw DetailedException()
    }
}
