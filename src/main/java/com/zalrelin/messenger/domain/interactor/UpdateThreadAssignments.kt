package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateThreadAssignmentsMutation
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadAssignmentsInput
import kotlinx.coroutines.flow.Flow

class UpdateThreadAssignments(
    private val repository: MessengerRepository
) {
    /**
     * Thin wrapper that forwards the assignments input to the repository and returns its mutation
     * responses unchanged.
     */
    fun updateThreadAssignments(params: UpdateThreadAssignmentsInput): Flow<ApolloResponse<UpdateThreadAssignmentsMutation.Data>> =
        repository.updateThreadAssignments(params)
}
