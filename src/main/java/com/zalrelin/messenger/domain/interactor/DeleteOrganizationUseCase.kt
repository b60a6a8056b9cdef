/*
 * Passes an organization deletion input to the repository and returns its flow of Apollo mutation
 * responses untouched.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteOrganizationMutation
import com.zalrelin.messenger.domain.apollo.type.DeleteOrganizationInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DeleteOrganizationUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * Any checking of errors or missing data in the emitted responses is the caller's job, because
     * this method only delegates.
     */
    fun deleteOrganization(params: DeleteOrganizationInput): Flow<ApolloResponse<DeleteOrganizationMutation.Data>> =
        repository.deleteOrganization(params)

}
