/*
 * Passes a LeaveThreadInput straight to MessengerRepository.leaveThread and returns the resulting
 * flow of ApolloResponse without mapping, so callers inspect the response data or errors
 * themselves.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.LeaveThreadMutation
import com.zalrelin.messenger.domain.apollo.type.LeaveThreadInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class LeaveThreadUseCase @Inject constructor(private val repository: MessengerRepository)  {
    fun execute(params: LeaveThreadInput): Flow<ApolloResponse<LeaveThreadMutation.Data>> {
        return repository.leaveThread(params)
    }
}
