/*
 * Lets callers delete a user group by calling the instance like a function,
 * deleteUserGroup(input). The call forwards the input to the repository and returns its mutation
 * response Flow as is.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteUserGroupMutation
import com.zalrelin.messenger.domain.apollo.type.DeleteUserGroupInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DeleteUserGroup @Inject constructor(
    private val repository: MessengerRepository
) {

    operator fun invoke(params: DeleteUserGroupInput): Flow<ApolloResponse<DeleteUserGroupMutation.Data>> {
        return repository.deleteUserGroup(params)
    }
}
