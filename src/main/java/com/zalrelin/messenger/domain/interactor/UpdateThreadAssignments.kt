/*
 * Changes thread assignments via MessengerRepository.updateThreadAssignments. The input is passed
 * unchanged, and the Flow of full Apollo mutation responses is returned without mapping.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateThreadAssignmentsMutation
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadAssignmentsInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateThreadAssignments @Inject constructor(
    private val repository: MessengerRepository
) {
    fun updateThreadAssignments(params: UpdateThreadAssignmentsInput): Flow<ApolloResponse<UpdateThreadAssignmentsMutation.Data>> =
        repository.updateThreadAssignments(params)
}
