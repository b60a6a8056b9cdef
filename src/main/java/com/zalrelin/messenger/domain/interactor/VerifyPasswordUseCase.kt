/*
 * Passes a VerifyPasswordInput to MessengerRepository.verifyPassword and returns the
 * ApolloResponse flow without inspecting it. The caller decides from the response data or errors
 * whether verification succeeded.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.VerifyPasswordMutation
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class VerifyPasswordUseCase @Inject constructor(private val repository: MessengerRepository)  {
    fun execute(params: VerifyPasswordInput): Flow<ApolloResponse<VerifyPasswordMutation.Data>> {
        return repository.verifyPassword(params)
    }
}
